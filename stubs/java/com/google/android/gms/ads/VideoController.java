/* Stand-in for Google Mobile Ads (not served here): VideoController, the video controls of a native
   ad. Only its type is used. */
package com.google.android.gms.ads;

public class VideoController {
}
