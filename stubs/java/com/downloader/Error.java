// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

/**
 * Why a download failed: the HTTP status line for a non-2xx answer, else the exception's text.
 */
public final class Error {

    private final String message;

    Error(String message) {
        this.message = message;
    }

    public String getServerErrorMessage() {
        return message;
    }
}
