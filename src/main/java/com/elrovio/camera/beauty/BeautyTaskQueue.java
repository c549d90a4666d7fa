/*
 * Process-wide singleton queue. Tasks are only stored and handed out here; a caller polls them and
 * runs each itself. Every method locks the instance.
 */
package com.elrovio.camera.beauty;

import java.util.PriorityQueue;

/**
 * 确认页在后台排队执行的保存任务，优先级小的先执行，同优先级按加入顺序。
 */
public class BeautyTaskQueue {

    public interface TaskCallback {
        /** 执行任务，成功时为 true */
        boolean run();
    }

    private static final BeautyTaskQueue INSTANCE = new BeautyTaskQueue();

    private final PriorityQueue<Entry> queue = new PriorityQueue<>();
    /**
     * Rises by one with each enqueue and breaks ties so equal priorities keep arrival order.
     */
    private long sequence;

    public static BeautyTaskQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueue(TaskCallback task, int priority) {
        queue.add(new Entry(task, priority, sequence++));
    }

    /** 下一个任务；没有时为 null */
    public synchronized TaskCallback poll() {
        Entry entry = queue.poll();
        return entry == null ? null : entry.task;
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    public synchronized void clear() {
        queue.clear();
    }

    private static final class Entry implements Comparable<Entry> {
        final TaskCallback task;
        final int priority;
        final long order;

        Entry(TaskCallback task, int priority, long order) {
            this.task = task;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(Entry other) {
            if (priority != other.priority) {
                // Example: A with priority 1, then B with 0, then C with 1 are polled as B, A, C.
                return Integer.compare(priority, other.priority);
            }
            return Long.compare(order, other.order);
        }
    }
}
