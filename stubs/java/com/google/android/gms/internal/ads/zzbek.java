/* Stand-in for Google Mobile Ads (not served here): its internal parcel zzbek, the native ad data a
   native ad configuration holds. Only its type is used. */
package com.google.android.gms.internal.ads;

public class zzbek {
}
