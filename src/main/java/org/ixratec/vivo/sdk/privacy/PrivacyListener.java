/*
 * Receives the agree and decline clicks from showPrivacy's consent dialog.
 */
package org.ixratec.vivo.sdk.privacy;

public abstract interface PrivacyListener {

    void onAgreed();

    void onDisAgreed();
}
