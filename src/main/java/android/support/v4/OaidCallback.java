/*
 * Receives the OAID once the lookup started by OaidHelper finishes.
 */
package android.support.v4;

public interface OaidCallback {
    void onOaidObtained(String oaid);
}
