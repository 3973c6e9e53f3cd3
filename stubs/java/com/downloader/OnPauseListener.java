// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Called on the main thread when a download pauses; this stand-in has no pause or cancel, so
 * it is never called.
 */
public interface OnPauseListener {

    void onPause();
}
