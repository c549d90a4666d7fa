package com.renvozo.template.bean;

import java.io.Serializable;

/**
 * Base of the template beans that are handed between screens (MovieBean).
 */
public class BaseBean implements Serializable {
}
