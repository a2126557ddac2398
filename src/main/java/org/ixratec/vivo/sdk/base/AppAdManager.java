/*
 * Runs two repeating ad-refresh timers, one for interstitials and one for banners, on a Handler
 * bound to the main looper. Each time a delayed message fires, the matching listener method is
 * called and the next message is posted, so the loop continues until it is removed. Starting a
 * timer records when its message was posted; stopping it cancels the message and keeps the unspent
 * part of the delay, so the next start resumes from that remainder instead of the full interval.
 * The run flags keep each timer to at most one pending message, and one shared instance holds this
 * state.
 */
package org.ixratec.vivo.sdk.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.ixratec.vivo.sdk.config.game.GameConfig;

/**
 * 广告刷新时间轮询
 */
public class AppAdManager {

    //banner广告刷新间隔
    private long bannerDelayedTime = 50;
    /**
     * Wall-clock post time, read by removeBannerTask to work out elapsed time. The banner delay
     * above starts at 50, so the first sendBannerTask posts after 50 ms; the insert delay starts
     * at 0, so it uses the configured interval.
     */
    private long bannerSendTime = 0;
    //插屏广告刷新间隔
    private long intersDelayedTime = 0;
    private long intersSendTime = 0;

    /**
     * Set only by the constructor, so the listener passed to the first getInstance call is the one
     * kept.
     */
    private HandlerForTaskListener mHandlerForTaskListener;
    /**
     * True while a message of that kind is pending; the start methods return early and the remove
     * methods do nothing in the wrong state.
     */
    private boolean inertsTaskRun = false;
    private boolean bannerTaskRun = false;

    private static AppAdManager mInstance;

    private final static int HANDLER_MES_INERTS_TASK = 256;
    private final static int HANDLER_MES_BANNER_TASK = 512;

    private final Handler mAdHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_MES_INERTS_TASK:
                    if (mHandlerForTaskListener != null) {
                        mHandlerForTaskListener.showForAll();
                    }
                    // Clearing the remainder makes every later cycle use the full configured
                    // interval; a remainder applies only to the first post after a resume.
                    intersDelayedTime = 0;
                    sendMsgTime(HANDLER_MES_INERTS_TASK);
                    break;
                case HANDLER_MES_BANNER_TASK:
                    if (mHandlerForTaskListener != null) {
                        mHandlerForTaskListener.showForBanner();
                    }
                    bannerDelayedTime = 0;
                    sendMsgTime(HANDLER_MES_BANNER_TASK);
                    break;
            }
        }
    };


    private AppAdManager(HandlerForTaskListener handlerForTaskListener) {
        if (handlerForTaskListener != null) {
            this.mHandlerForTaskListener = handlerForTaskListener;
        }
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static AppAdManager getInstance(HandlerForTaskListener handlerForTaskListener) {
        if (mInstance == null) {
            mInstance = new AppAdManager(handlerForTaskListener);
        }
        return mInstance;
    }

    //////////////////////////////////////////////////////////////////////////
    // ----------------------------- Task区域 -----------------------------
    /////////////////////////////////////////////////////////////////////////

    private void sendMsgTime(int flag) {
        // A positive remainder wins over the config value, e.g. 12000 left posts after 12000 ms,
        // while 0 or a negative value falls back to the configured refresh time.
        switch (flag) {
            case HANDLER_MES_INERTS_TASK:
                intersSendTime = System.currentTimeMillis();
                mAdHandler.sendEmptyMessageDelayed(HANDLER_MES_INERTS_TASK,
                        intersDelayedTime <= 0 ? GameConfig.getInstance().getInsertRefreshTime() : intersDelayedTime);
                break;
            case HANDLER_MES_BANNER_TASK:
                bannerSendTime = System.currentTimeMillis();
                mAdHandler.sendEmptyMessageDelayed(HANDLER_MES_BANNER_TASK,
                        bannerDelayedTime <= 0 ? GameConfig.getInstance().getBannerRefreshTime() : bannerDelayedTime);
                break;
        }
    }


    /***
     * 开启插屏、banner轮询
     ***/
    public void sendAllTask() {
        sendInertsTask();
        sendBannerTask();
    }


    /***
     * 开启插屏轮询
     ***/
    public void sendInertsTask() {
        if (inertsTaskRun) return;
        // If either switch is off, nothing is posted and the flag stays false, so a later call can
        // try again.
        if (GameConfig.getInstance().isInsertOpen() && GameConfig.getInstance().isAdOpen()) {
            // Clears any stray message first so at most one interstitial tick is queued.
            mAdHandler.removeMessages(HANDLER_MES_INERTS_TASK);
            sendMsgTime(HANDLER_MES_INERTS_TASK);
            inertsTaskRun = true;
        }
    }

    /***
     * 开启banner轮询
     ***/
    public void sendBannerTask() {
        if (bannerTaskRun) return;
        if (GameConfig.getInstance().isAdOpen() && GameConfig.getInstance().isBannerOpen()) {
            mAdHandler.removeMessages(HANDLER_MES_BANNER_TASK);
            sendMsgTime(HANDLER_MES_BANNER_TASK);
            bannerTaskRun = true;
        }
    }


    /***
     * 清除插屏、banner轮询
     ****/
    public void removeAllTask() {
        removeInertsTask();
        removeBannerTask();
    }

    /***
     * 清除插屏轮询
     ****/
    public void removeInertsTask() {
        if (inertsTaskRun) {
            mAdHandler.removeMessages(HANDLER_MES_INERTS_TASK);
            // With no remainder the full interval is the base. Example: interval 30000, posted
            // 10000 ms ago, leaves 20000. If more than the interval has passed, the result is
            // negative, and the next start uses the full interval.
            if (intersDelayedTime <= 0) {
                intersDelayedTime = GameConfig.getInstance().getInsertRefreshTime();
            }
            intersDelayedTime -= System.currentTimeMillis() - intersSendTime;
            inertsTaskRun = false;
        }
    }

    /***
     * 清除banner轮询
     ****/
    public void removeBannerTask() {
        if (bannerTaskRun) {
            mAdHandler.removeMessages(HANDLER_MES_BANNER_TASK);
            // Example: the initial 50 ms, stopped 20 ms after posting, leaves 30 ms for the next
            // start.
            if (bannerDelayedTime == 0) {
                bannerDelayedTime = GameConfig.getInstance().getBannerRefreshTime();
            }
            bannerDelayedTime -= System.currentTimeMillis() - bannerSendTime;
            bannerTaskRun = false;
        }
    }


}
