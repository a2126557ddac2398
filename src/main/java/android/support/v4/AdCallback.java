/*
 * Completion signal for background loads; TimeoutTask calls onComplete once a load succeeds.
 */
package android.support.v4;

/**
 * 静态加载完成回调
 */
public interface AdCallback {
    void onComplete();

    void onLoadLimit();
}
