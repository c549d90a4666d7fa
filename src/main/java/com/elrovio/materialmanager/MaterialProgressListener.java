package com.elrovio.materialmanager;

/**
 * A material observer that also hears download progress, in percent, with the material's name.
 */
public interface MaterialProgressListener<T> extends MaterialObserver<T> {

    void onProgress(int progress, String materialName);
}
