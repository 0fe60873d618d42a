// Stands in for com.google.android.gms.ads.MediaContent (the media of a native ad).
package com.google.android.gms.ads;

/**
 * Declares no methods, unlike the SDK interface.
 */
public interface MediaContent {
}
