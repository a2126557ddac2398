/*
 * Reports the end of an ad load: success, or failure with a message.
 */
package android.support.v4;

public interface AdLoadListener {
    void onLoadAdSuccess();

    void onLoadAdFail(String msg);
}
