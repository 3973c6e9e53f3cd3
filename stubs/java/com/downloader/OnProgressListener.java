// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Called on the main thread as bytes arrive, only when the server gave the download's length.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
