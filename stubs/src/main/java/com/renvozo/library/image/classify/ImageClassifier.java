// Stand-in for the on-device image classifier (a native model, not rebuilt): it looks at no pixels and
// answers CLASS_UNKNOWN for every image, so gallery statistics run and report no category.
package com.renvozo.library.image.classify;

public final class ImageClassifier {

    /** Not classified; the categories the statistics report are 1 to 6. */
    public static final int CLASS_UNKNOWN = 0;

    private ImageClassifier() {
    }

    public static int classify(String imagePath) {
        return CLASS_UNKNOWN;
    }
}
