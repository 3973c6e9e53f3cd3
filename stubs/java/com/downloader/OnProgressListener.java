// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Called on the main thread as bytes arrive; the total is -1 when the server gave no length.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
