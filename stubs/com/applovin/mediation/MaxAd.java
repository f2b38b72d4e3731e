// Plain stand-in for the AppLovin MAX SDK class MaxAd; ad services are never rebuilt here.
package com.applovin.mediation;

/**
 * A loaded ad. The app only holds it and hands it back, so it carries nothing.
 */
public class MaxAd {
}
