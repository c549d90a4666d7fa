// Stand-in for the render architecture's render scene (com.renvozo.library.renderarch.arch.data.scene; GL is not
// rebuilt): a named frame of a given size that is submitted to the camera input and reported when rendered; a
// scene copied from another keeps its size.
package com.renvozo.library.renderarch.arch.data.scene;

import com.renvozo.library.render.core.Size;
import com.renvozo.library.renderarch.arch.data.frame.InputFrame;

public class RenderScene extends InputFrame {

    private final String id;
    private final Size size = new Size();

    public RenderScene(String id) {
        this.id = id;
    }

    public RenderScene(String id, RenderScene from) {
        this(id);
        size.set(from.size);
    }

    public void setSize(int width, int height) {
        size.set(width, height);
    }

    public Size getSize() {
        return size;
    }

    /** The same scene: the same id and size. */
    public boolean matches(RenderScene other) {
        return other != null && id.equals(other.id) && size.isEqual(other.size.width, other.size.height);
    }

    @Override
    public String toString() {
        return id + " " + size;
    }
}
