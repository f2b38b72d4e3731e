// Plain stand-in for the Facebook Audience Network SDK class Ad (ad services are never rebuilt here).
package com.facebook.ads;

/** An ad that listener callbacks are reported for. */
public interface Ad {
}
