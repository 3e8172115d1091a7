/* Stand-in for Google Mobile Ads (not served here): AdapterResponseInfo, what a native ad tells of the
   adapter that served it. Only its type is used. */
package com.google.android.gms.ads;

public class AdapterResponseInfo {
}
