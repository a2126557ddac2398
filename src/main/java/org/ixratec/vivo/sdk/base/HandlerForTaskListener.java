/*
 * Callbacks AppAdManager calls when its interstitial or banner timer fires.
 */
package org.ixratec.vivo.sdk.base;

public interface HandlerForTaskListener {
    void showForAll();
    void showForBanner();
}
