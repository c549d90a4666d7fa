/*
 * An empty public class with no fields or methods.
 */
package com.elrovio.beautyplus;

public class EmptyHolder {
}
