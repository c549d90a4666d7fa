/*
 * Mutable record for one material download, plus a nested event that wraps it for posting.
 * setStatus and getState write and read the same field. The event holds a reference to the task
 * rather than a copy, so later setter calls show through it.
 */
package com.elrovio.beautymain.utils;

/**
 * 在线素材的下载任务：名称、标识、保存路径、解压目录与状态（0 未开始，1 下载中，2 失败，3 完成）。
 * 状态变化通过 MaterialStatusEvent 经 EventBus 发出。
 */
public class MaterialDownloadEvent {

    private String name;
    private String id;
    private String path;
    private String directory;
    /**
     * Defaults to 0, the not-started value listed above.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 即 status */
    public int getState() {
        return status;
    }

    /** 下载状态变化的事件 */
    public static class MaterialStatusEvent {

        private final MaterialDownloadEvent task;

        public MaterialStatusEvent(MaterialDownloadEvent task) {
            this.task = task;
        }

        public MaterialDownloadEvent getTask() {
            return task;
        }
    }
}
