// A plain stand-in for Facebook Audience Network in this build, because the SDK is not served here.
package com.facebook.ads;

/**
 * Any ad handed to a listener; listeners compare it with the ad they asked for.
 */
public interface Ad {
}
