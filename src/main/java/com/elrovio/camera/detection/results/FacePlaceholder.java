/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.elrovio.camera.detection.results;

public class FacePlaceholder {
}
