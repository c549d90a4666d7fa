package com.renvozo.template.bean;

import java.io.Serializable;

/**
 * Base of the template beans that are handed between screens and copied (MovieBean).
 */
public class BaseBean implements Serializable, Cloneable {

    @Override
    public BaseBean clone() {
        try {
            return (BaseBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
