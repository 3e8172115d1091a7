/* Stand-in for Google Mobile Ads (not served here) VideoController under the project's name
   ads.AdVideoController: the video controls a native ad mapper carries. Only its type is used. */
package ads;

public class AdVideoController {
}
