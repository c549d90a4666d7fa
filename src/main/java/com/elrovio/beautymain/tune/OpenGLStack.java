/*
 * An undo/redo list of strokes. Each step holds its mode and the GL-coordinate points that
 * AbsBaseScrawlGroup adds while it is the latest applied step. current counts the applied steps,
 * so undo and redo only move that count, and starting a new step drops everything after it.
 * redrawLast passes a copy of the last applied steps to the group, which clears its mask and
 * replays them. Every method except redrawLast is synchronized on the stack.
 */
package com.elrovio.beautymain.tune;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂抹（OpenGL）步骤栈：每一步是一笔的模式与经过的点（GL 坐标）。撤销、重做只移动当前位置；
 * redrawLast 让涂抹组清空蒙版，按仍生效的最后几步重画。
 */
public class OpenGLStack {

    /** 一笔 */
    public static class Step {
        final AbsBaseScrawlGroup.ScrawlMode mode;
        final ArrayList<float[]> points = new ArrayList<>();

        Step(AbsBaseScrawlGroup.ScrawlMode mode) {
            this.mode = mode;
        }
    }

    private final AbsBaseScrawlGroup group;
    private final ArrayList<Step> steps = new ArrayList<>();
    /** 已生效的步数，0 为原图 */
    private int current = 0;

    public OpenGLStack(AbsBaseScrawlGroup group) {
        this.group = group;
    }

    /** 新的一笔，丢弃可重做的部分 */
    public synchronized void addStep(AbsBaseScrawlGroup.ScrawlMode mode) {
        // This drops the redo tail. For example, with 5 steps and current at 3, two steps are
        // removed, the new one is appended, and size and current both become 4.
        while (steps.size() > current) {
            steps.remove(steps.size() - 1);
        }
        steps.add(new Step(mode));
        current = steps.size();
    }

    /** 丢弃可重做的笔触（另一种步骤接在当前位置之后时） */
    public synchronized void clearRedo() {
        while (steps.size() > current) {
            steps.remove(steps.size() - 1);
        }
    }

    /** 当前这一笔经过的点 */
    synchronized void addPoint(float x, float y) {
        // Points that arrive before any step exists are dropped.
        if (current > 0) {
            steps.get(current - 1).points.add(new float[]{x, y});
        }
    }

    public synchronized boolean canUndo() {
        return current > 0;
    }

    public synchronized boolean canRedo() {
        return current < steps.size();
    }

    public synchronized boolean undo() {
        if (current == 0) {
            return false;
        }
        current--;
        return true;
    }

    public synchronized boolean redo() {
        if (current >= steps.size()) {
            return false;
        }
        current++;
        return true;
    }

    /** 清空蒙版，重画生效的最后 count 笔 */
    public void redrawLast(int count) {
        List<Step> applied = getAppliedSteps();
        // For example, with 4 applied steps, count 2 replays steps 3 and 4, and count 10 replays
        // all 4. A count of 0 or less replays none, which leaves the mask simply cleared.
        int from = Math.max(0, applied.size() - Math.max(0, count));
        // A copy is passed so that later changes to the stack cannot change the list already
        // queued for replay.
        group.redrawSteps(new ArrayList<>(applied.subList(from, applied.size())));
    }

    /** 没有生效的笔触 */
    public synchronized boolean isOri() {
        return current == 0;
    }

    public synchronized List<Step> getAppliedSteps() {
        // This returns a copy, so callers can iterate it while the stack keeps changing.
        return new ArrayList<>(steps.subList(0, current));
    }
}
