/* Stand-in for a Google Mobile Ads (not served here) type under the project's name ads.AdEventListener:
   what an ad configuration holds beside its adapter. Only its type is used. */
package ads;

public interface AdEventListener {
}
