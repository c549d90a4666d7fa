/*
 * Predicate over patches: returning true keeps a patch in whatever operation the caller runs.
 */
package com.elrovio.puzzle.patchedworld;

/**
 * 选择参与一次操作（例如重新布局）的Patch。
 */
public interface PatchFilter {

    boolean accept(VisualPatch patch);
}
