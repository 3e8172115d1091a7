/* Stand-in for Google Mobile Ads (not served here) NativeAd.Image under the project's name
   nativead.NativeImage: an image asset (icon, images) of a native ad. Only its type is used. */
package nativead;

public abstract class NativeImage {
}
