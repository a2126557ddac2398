/*
 * Result of SDK initialisation: success, or failure with a message.
 */
package android.support.v4;

public interface InitCallback {
    void onSuccess();

    void onFailed(String msg);
}
