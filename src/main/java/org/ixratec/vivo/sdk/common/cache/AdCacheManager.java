/*
 * Preloads rewarded-video and interstitial ads into their caches, walking the position ids that
 * AdIdConfig lists for each kind. Each kind keeps an index into its list and a failure count in
 * this singleton, and a chain of calls on HandlerHelper.MAIN advances them. A failed load is
 * retried on the same id after 5 seconds, and after a second failure the chain moves to the next
 * id. A successful load stores the ad in its cache and starts the next id 5 seconds later. The
 * chain stops when the index reaches the list end or the weakly held Activity is gone. The
 * counters are never reset, so a list is walked at most once per process.
 */
package org.ixratec.vivo.sdk.common.cache;

import android.app.Activity;
import android.support.v4.NativeExpressAd;
import android.support.v4.RewardVideoAdManager;
import android.support.v4.NativeExpressAdCache;
import android.support.v4.InterstitialAdManager;
import android.support.v4.InterstitialAdCache;
import android.support.v4.RewardVideoAdCache;
import android.support.v4.AdLoadListener;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.util.HandlerHelper;

/**
 * Singleton that owns the preload chains, their counters and the Activity reference they share.
 */
public class AdCacheManager {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * class initialization makes that happen once.
     */
    private static class InstanceHolder {
        static AdCacheManager instance = new AdCacheManager();
    }

    public static AdCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Held weakly so the preload chains don't keep the Activity alive; each step re-reads it and
     * stops if it has been collected.
     */
    private WeakReference<Activity> mRef;


    /**
     * Interstitials are preloaded only when GameConfig reports ads as open, while rewarded videos
     * are always preloaded. The try covers only the synchronous start of each chain; later retries
     * run from posted callbacks outside it.
     */
    public void perCacheLoad(Activity activity) {
        initWeakRef(activity);

        try {
            if (GameConfig.getInstance().isAdOpen()) {
                cacheLoadInterstitalVideo();
            }

            cacheLoadReward();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position in the rewarded-id list and how many times the current id has failed; shared by
     * every step of the reward chain.
     */
    private int rewardIndex = 0;
    private int rewardLoadNumber;

    private void cacheLoadReward() {

        // Stopping here leaves rewardIndex where it was, so a later perCacheLoad with a live
        // Activity resumes from the same id.
        if (getSafeActivity() == null) {
            return;
        }

        List<AdId> rewardId = AdIdConfig.getInstance().getRewardId();

        // An empty list, or an index already past the end, ends the chain here.
        if (rewardIndex < rewardId.size()) {

            // after two failed attempts move on to the next id
            if (rewardLoadNumber >= 2) {
                // Example: id A fails at t=0, the retry at t=5s makes the count 1 and fails again,
                // the retry at t=10s makes it 2 and lands here, so A is dropped and id B is tried
                // at once.
                rewardLoadNumber = 0;
                rewardIndex++;
                cacheLoadReward();
                return;
            }

            AdId data = rewardId.get(rewardIndex);

            // Ids with an empty value are skipped at once and use up none of the two attempts.
            if (TextUtils.isEmpty(data.value)) {
                rewardIndex++;
                cacheLoadReward();
                return;
            }

            RewardVideoAdManager adapter = new RewardVideoAdManager();
            adapter.setPosId(data.value);
            adapter.setLoadListener(new AdLoadListener() {
                          @Override
                          public void onLoadAdFail(String s) {

                              // The count is raised only when the delayed retry runs, so a retry
                              // posted for the second failure is the one that triggers the skip.
                              HandlerHelper.MAIN.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      rewardLoadNumber++;
                                      cacheLoadReward();
                                  }
                              }, 5000);
                          }

                          @Override
                          public void onLoadAdSuccess() {
                              // Moving on after a success means each id yields at most one cached
                              // ad per pass through the list.
                              rewardIndex++;
                              rewardLoadNumber = 0;

                              RewardVideoAdCache.Holder.INSTANCE.add(adapter);
                              sleepRewardTime();
                          }
                      }
            );
            adapter.setActivity(getSafeActivity());
            adapter.requestAd();
            adapter.setShowOnReady(false);
        }
    }

    /**
     * Spaces successful loads 5 seconds apart before the next id in the list is requested.
     */
    private void sleepRewardTime() {
        HandlerHelper.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                cacheLoadReward();
            }
        }, 5000);

    }


    /**
     * Same index and failure-count pair as the reward chain, but for interstitial ids.
     */
    private int interstitalVideoIndex = 0;
    private int interstitalVideoLoadNumber;

    /**
     * Follows the same steps as cacheLoadReward, but with interstitial ids and
     * InterstitialAdCache.
     */
    private void cacheLoadInterstitalVideo() {

        if (getSafeActivity() == null) {
            return;
        }
        List<AdId> interstitalVideoIds = AdIdConfig.getInstance().getInterstitalVideoIds();

        if (interstitalVideoIndex < interstitalVideoIds.size()) {

            // after two failed attempts move on to the next id
            if (interstitalVideoLoadNumber >= 2) {
                interstitalVideoLoadNumber = 0;
                interstitalVideoIndex++;
                cacheLoadInterstitalVideo();
                return;
            }

            final AdId data = interstitalVideoIds.get(interstitalVideoIndex);

            if (TextUtils.isEmpty(data.value)) {
                interstitalVideoIndex++;
                cacheLoadInterstitalVideo();
                return;
            }

            final InterstitialAdManager adapter = new InterstitialAdManager();
            adapter.setPosId(data.value);
            adapter.setLoadListener(new AdLoadListener() {
                                        @Override
                                        public void onLoadAdFail(String msg) {
                                            HandlerHelper.MAIN.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    interstitalVideoLoadNumber++;
                                                    cacheLoadInterstitalVideo();
                                                }
                                            }, 5000);
                                        }

                                        @Override
                                        public void onLoadAdSuccess() {
                                            interstitalVideoIndex++;

                                            interstitalVideoLoadNumber = 0;
                                            InterstitialAdCache.Holder.INSTANCE.add(adapter);
                                            sleepInterstitalVideoTime();
                                        }
                                    }

            );

            adapter.setActivity(getSafeActivity());
            adapter.requestAd();
            adapter.setShowOnReady(false);
        }
    }

    private void sleepInterstitalVideoTime() {
        HandlerHelper.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                cacheLoadInterstitalVideo();
            }
        }, 5000);

    }

    /**
     * Index and failure count for the native template chain.
     */
    private int tmpInsertIndex = 0;
    private int tmpInsertLoadNumber;

    /**
     * Same two-attempts-per-id walk, over AdIdConfig's native template ids. It starts loads with
     * loadAd and stores successes in NativeExpressAdCache.
     */
    @SuppressWarnings("unused")
    private void cacheLoadTmpInsert() {

        if (getSafeActivity() == null) {
            return;
        }
        List<AdId> nativeTmpIds = AdIdConfig.getInstance().getNativeTmpIds();

        if (tmpInsertIndex < nativeTmpIds.size()) {

            // after two failed attempts move on to the next id
            if (tmpInsertLoadNumber >= 2) {
                tmpInsertLoadNumber = 0;
                tmpInsertIndex++;
                cacheLoadTmpInsert();
                return;
            }

            final AdId data = nativeTmpIds.get(tmpInsertIndex);

            if (TextUtils.isEmpty(data.value)) {
                tmpInsertIndex++;
                cacheLoadTmpInsert();
                return;
            }

            final NativeExpressAd adapter = new NativeExpressAd();
            adapter.setPosId(data.value);
            adapter.setLoadListener(new AdLoadListener() {
                                        @Override
                                        public void onLoadAdFail(String msg) {
                                            HandlerHelper.MAIN.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tmpInsertLoadNumber++;
                                                    cacheLoadTmpInsert();
                                                }
                                            }, 5000);
                                        }

                                        @Override
                                        public void onLoadAdSuccess() {
                                            tmpInsertIndex++;
                                            tmpInsertLoadNumber = 0;
                                            NativeExpressAdCache.Holder.INSTANCE.add(adapter);
                                            sleepTmpInsertTime();
                                        }
                                    }

            );

            adapter.setActivity(getSafeActivity());
            adapter.loadAd();
            adapter.setShowOnReady(false);
        }
    }

    private void sleepTmpInsertTime() {
        HandlerHelper.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                cacheLoadTmpInsert();
            }
        }, 5000);

    }

    /**
     * Replaces the reference only when there is none or it has been cleared, so while the first
     * Activity is alive a later call with another Activity keeps the first.
     */
    private void initWeakRef(Activity activity) {
        if (mRef == null || mRef.get() == null) {
            mRef = new WeakReference<>(activity);
        }
    }

    /**
     * Returns null both before the first perCacheLoad and after the Activity has been collected;
     * every chain step treats either case as a stop.
     */
    private Activity getSafeActivity() {
        if (mRef == null) {
            return null;
        }
        return mRef.get();
    }


}
