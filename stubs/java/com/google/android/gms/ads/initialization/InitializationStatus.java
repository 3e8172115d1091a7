/* Stand-in for Google Mobile Ads (ad service, not served here): lets the app run and shows no ad. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
