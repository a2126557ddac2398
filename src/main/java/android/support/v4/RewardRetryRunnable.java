/*
 * Runs after the five-second delay: raises the reward retryCount, then calls load again. After two
 * failed requests in a row, this retry ends in onComplete without a new request.
 */
package android.support.v4;

class RewardRetryRunnable implements Runnable {

    final RewardLoadListener listener;

    RewardRetryRunnable(RewardLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RewardVideoAdManager.retryCount++;
        RewardVideoAdManager.load(listener.activity, listener.codeId, listener.callback);
    }
}
