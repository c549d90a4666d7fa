package com.elrovio.camera.xcamera.bean;

/**
 * The configuration parsed from an AR material's files (written by part 5 with the members
 * MakeupParam reads; the camera part completes it).
 */
public class ArMaterialInfo {

    /**
     * One effect entry of the material: whether applying it resets the background music (i) and
     * the AR state (j), and the message type (m) and content (n) it sends.
     */
    public static class a {
        public boolean i;
        public boolean j;
        public String m;
        public String n;
    }

    private a[] entries;

    /** The material's effect entries, or null before they are parsed. */
    public a[] b() {
        return entries;
    }

    public void a(a[] entries) {
        this.entries = entries;
    }
}
