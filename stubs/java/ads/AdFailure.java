/* Stand-in for Google Mobile Ads (not served here) AdError under the project's name ads.AdFailure: the
   error a mediation listener is given when a native ad fails to load. Only its type is used. */
package ads;

public class AdFailure {
}
