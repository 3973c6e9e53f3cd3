// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Bytes received so far and the download's full length (-1 when unknown), both in bytes.
 */
public final class Progress {

    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
