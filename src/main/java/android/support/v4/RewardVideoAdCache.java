/*
 * Process-wide cache of ready RewardVideoAdManager objects, created on first access to Holder.
 */
package android.support.v4;

public class RewardVideoAdCache extends AdCache<RewardVideoAdManager> {
    public static final class Holder {
        public static final RewardVideoAdCache INSTANCE = new RewardVideoAdCache();
    }
}
