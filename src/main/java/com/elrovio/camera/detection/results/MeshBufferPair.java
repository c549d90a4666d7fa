/*
 * Pairs a vertex float array with a texture coordinate float array; both are kept and returned by
 * reference, and nothing checks that their lengths agree.
 */
package com.elrovio.camera.detection.results;

public class MeshBufferPair {
    private float[] vertices;

    public float[] getVertices() {
        return vertices;
    }

    public float[] getTextureCoords() {
        return textureCoords;
    }

    private float[] textureCoords;

    public void setVertices(float[] vertices) {
        this.vertices = vertices;
    }

    public void setTextureCoords(float[] textureCoords) {
        this.textureCoords = textureCoords;
    }
}
