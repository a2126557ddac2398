/*
 * Delayed retry task: adds one attempt to the shared retryCount, then repeats the load with the
 * stored listener's arguments. load refuses the request once the count has reached 2.
 */
package android.support.v4;

class InterstitialRetryRunnable implements Runnable {
    final InterstitialLoadListener listener;

    InterstitialRetryRunnable(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        InterstitialAdManager.retryCount++;
        InterstitialAdManager.load(listener.activity, listener.codeId, listener.callback);
    }
}
