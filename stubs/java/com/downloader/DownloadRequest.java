// A plain stand-in for PRDownloader in this build, because the library is not served here.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download. start fetches the URL on a background thread into a temporary file beside the
 * target, then renames it to dirPath/fileName (creating folders as needed). A non-2xx answer or
 * any failure deletes the partial file and reports onError. Every listener is called on the main
 * thread. There is no pause or cancel, so those listeners are accepted but never called.
 */
public final class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int TIMEOUT_MS = 30000;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File target;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.target = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id, a number unique within this process. */
    public int start(final OnDownloadListener listener) {
        // The id here comes from a counter that starts at 1, whereas PRDownloader derives it from
        // the url, folder and file name. So starting the same download twice gives two different
        // ids here, not the same id twice.
        final int id = NEXT_ID.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String failure = fetch(main);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (failure == null) {
                            listener.onDownloadComplete();
                        } else {
                            listener.onError(new Error(failure));
                        }
                    }
                });
            }
        });
        return id;
    }

    /** Runs on the background thread; returns null on success, else what went wrong. */
    private String fetch(Handler main) {
        if (startListener != null) {
            final OnStartOrResumeListener started = startListener;
            main.post(new Runnable() {
                @Override
                public void run() {
                    started.onStartOrResume();
                }
            });
        }
        File temp = null;
        HttpURLConnection connection = null;
        try {
            File folder = target.getAbsoluteFile().getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create folder " + folder);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return "HTTP " + status + " " + connection.getResponseMessage();
            }
            long total = connection.getContentLengthLong();
            temp = File.createTempFile("download", ".part", folder);
            long done = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS || done == total) {
                            lastReport = now;
                            reportProgress(main, done, total);
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            if (total > 0 && done != total) {
                throw new IOException("connection closed after " + done + " of " + total
                        + " bytes");
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            temp = null;
            return null;
        } catch (IOException | RuntimeException e) {
            return e.toString();
        } finally {
            if (temp != null) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Posts progress; total is -1 when the server gave no length, as the library reports it. */
    private void reportProgress(Handler main, long done, long total) {
        final OnProgressListener listener = progressListener;
        if (listener == null) {
            return;
        }
        final Progress progress = new Progress(done, total);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    /** Made by PRDownloader.download; build gives the request. */
    public static final class Builder {

        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
