// Stand-in for Google Mobile Ads (AdFormat, R8 name); plain stand-in.
package adconfig;

/** AdFormat. */
public enum AdFormatKind {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
