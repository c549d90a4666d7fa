package com.elrovio.materialmanager.download;

import com.elrovio.materialmanager.BpDownloadQueue;

/**
 * The download queues of the camera's materials: one for filters, one for looks and one for
 * makeup, each running its tasks one at a time.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final BpDownloadQueue syncFilterQueue = new BpDownloadQueue();
    private final BpDownloadQueue syncLookQueue = new BpDownloadQueue();
    private final BpDownloadQueue syncMakeupQueue = new BpDownloadQueue();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public BpDownloadQueue getSyncFilterQueue() {
        return syncFilterQueue;
    }

    public BpDownloadQueue getSyncLookQueue() {
        return syncLookQueue;
    }

    public BpDownloadQueue getSyncMakeupQueue() {
        return syncMakeupQueue;
    }
}
