/* Stand-in for Google Mobile Ads (ad service, not served here): lets the app run and shows no ad. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
