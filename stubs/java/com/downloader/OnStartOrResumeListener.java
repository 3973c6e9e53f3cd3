// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Called on the main thread when the transfer starts.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
