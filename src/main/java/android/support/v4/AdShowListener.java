/*
 * Receives the display events of an ad: shown, rewarded, closed and clicked.
 */
package android.support.v4;

public interface AdShowListener {
    void onAdShow();

    void onReward();

    void onClose();

    void onClick();
}
