/* Stand-in for Google Mobile Ads (not served here) VideoController under the project's name
   video.VideoControllerHandle: the video controls of a native ad. Only its type is used. */
package video;

public class VideoControllerHandle {
}
