// Stand-in for Facebook Audience Network's Ad: the marker type passed to the listeners.
package com.facebook.ads;

/** An Audience Network ad (banner view or interstitial). */
public interface Ad {
}
