// A plain stand-in for OneSignal in this build, because the SDK is not served here. It sends and
// receives no pushes; it only keeps the subscription choice.
package com.onesignal;

/**
 * Keeps whether the user wants push notifications. It starts subscribed, matching the settings
 * screen, which shows notifications as on until the user turns them off.
 */
public final class OneSignal {

    private static volatile boolean subscribed = true;

    private OneSignal() {
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    /** The value last given to setSubscription, or true if it was never called. */
    public static boolean isSubscribed() {
        return subscribed;
    }
}
