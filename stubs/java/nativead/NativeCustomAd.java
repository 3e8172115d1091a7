/* Stand-in for Google Mobile Ads (not served here) NativeCustomFormatAd under the project's name
   nativead.NativeCustomAd: a custom-format native ad a mediation listener is given. Only its type is used. */
package nativead;

public interface NativeCustomAd {
}
