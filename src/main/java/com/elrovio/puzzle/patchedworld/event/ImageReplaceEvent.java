/*
 * Carries one replacement as two final fields set once in the constructor, so every receiver sees
 * the source and target exactly as the sender built them.
 */
package com.elrovio.puzzle.patchedworld.event;

import com.elrovio.cloudalbum.bean.CAImageInfo;

/**
 * 拼图中一张图片被换成另一张（EventBus 事件）。
 */
public class ImageReplaceEvent {

    private final CAImageInfo source;
    private final CAImageInfo target;

    public ImageReplaceEvent(CAImageInfo source, CAImageInfo target) {
        this.source = source;
        this.target = target;
    }

    public CAImageInfo getSource() {
        return source;
    }

    public CAImageInfo getTarget() {
        return target;
    }
}
