// Stand-in for the graphics library's frame buffer object (GL is not rebuilt here): a size and the id of the
// texture it draws into; no GL object is made.
package com.renvozo.library.graphics.render.fbo;

public class Fbo {

    /** A texture by its GL id. */
    public static class Texture {
        private final int id;

        public Texture(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    private final int width;
    private final int height;
    private Texture texture;

    public Fbo(int width, int height, int textureId) {
        this.width = width;
        this.height = height;
        this.texture = new Texture(textureId);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Texture getTexture() {
        return texture;
    }

    public void release() {
        texture = new Texture(0);
    }
}
