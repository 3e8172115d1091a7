/* Stand-in for Google Mobile Ads (not served here): MediationNativeAdapter, the native-ad adapter a
   mediation listener reports for. Only its type is used. */
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
