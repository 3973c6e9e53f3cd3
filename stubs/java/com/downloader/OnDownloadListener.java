// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Called once on the main thread: onDownloadComplete when the file is in place, onError otherwise.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
