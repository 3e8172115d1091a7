/* Stand-in for Google Mobile Ads (not served here) AdapterResponseInfo under the project's name
   nativead.NativeAdInfo: what a native ad tells of the adapter that served it. Only its type is used. */
package nativead;

public class NativeAdInfo {
}
