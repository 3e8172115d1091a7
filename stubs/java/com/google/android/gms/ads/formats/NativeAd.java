/* Stand-in for Google Mobile Ads (not served here): NativeAd, whose Image is an image asset (icon,
   images) of a native ad. Only the types are used. */
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
    }
}
