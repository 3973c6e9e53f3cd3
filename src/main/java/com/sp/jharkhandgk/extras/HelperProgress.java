package com.sp.jharkhandgk.extras;

import java.util.Locale;

/**
 * Formats download progress for display.
 */
public class HelperProgress {

    /**
     * Bytes as megabytes with two decimals, e.g. 1572864 becomes "1.50 MB".
     */
    public static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
