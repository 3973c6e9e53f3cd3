// A plain stand-in for PRDownloader in this build, because the library is not served here. It
// really downloads, over HttpURLConnection; see DownloadRequest.
package com.downloader;

/**
 * Entry point: download(...).build() gives a request to set listeners on and start.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    /** Prepares a download of url into the file fileName inside the folder dirPath. */
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
