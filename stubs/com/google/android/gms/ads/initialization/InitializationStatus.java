/*
 * Stand-in for Google's Mobile Ads SDK, which is not served here: the status handed to the
 * initialization listener, with nothing to report.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
