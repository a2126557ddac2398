/*
 * Abstract Unity host activity that sends string commands from invoke(String) and native callbacks
 * to its own invoke(Activity, String) on the main thread. onCreate stores the instance in a static
 * field for getMainActivity and the ad task listener, loads a native library, then starts the
 * login check, pre-caches ads and reports an event. Pending ad tasks are cleared on pause and sent
 * again on resume. Back presses log out once a login has started; otherwise they hand off to
 * onPostBack. Subclasses supply the remaining interface methods.
 */
package org.ixratec.vivo.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.LoginListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.base.AppAdManager;
import org.ixratec.vivo.sdk.base.HandlerForTaskListener;
import org.ixratec.vivo.sdk.base.ManagerAdUtils;
import org.ixratec.vivo.sdk.common.cache.AdCacheManager;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.config.game.GameStub;
import org.ixratec.vivo.sdk.event.AdReportUtils;
import org.ixratec.vivo.sdk.util.DeviceSecurityUtils;
import org.ixratec.vivo.sdk.util.ExitListener;
import org.ixratec.vivo.sdk.util.HandlerHelper;

public abstract class MainActivity extends UnityPlayerActivity implements ActivityInterface {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private AppAdManager appAdManager;
    private static final int WHAT_NATIVE_INVOKE = 0x0001;
    /**
     * Set in onCreate and read through getMainActivity; onDestroy leaves it in place.
     */
    private static MainActivity mMainActivity;
    private boolean mLogining;//登录中

    private boolean isOnPause;

    /**
     * Set true as soon as a login starts, before its outcome is known; back handling then logs out
     * instead of calling onPostBack.
     */
    private boolean isSuccessLogin;
    /**
     * Bound to the main looper, so invoke(Activity, String) runs on the UI thread whichever thread
     * posted the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case WHAT_NATIVE_INVOKE:
                    invoke(MainActivity.this, (String) message.obj);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Callbacks handed to AppAdManager in onPause and onResume; they reach the activity through
     * the static instance, not this one.
     */
    HandlerForTaskListener handlerForTaskListener = new HandlerForTaskListener() {
        @Override
        public void showForAll() {
            ManagerAdUtils.showTemp(MainActivity.getMainActivity());
        }

        @Override
        public void showForBanner() {
            ManagerAdUtils.showBanner(MainActivity.getMainActivity());
        }
    };

    public static MainActivity getMainActivity() {
        return mMainActivity;
    }


    public native void injectToNative(Object activity);
    /**
     * Skips login when GameConfig reports ads open, leaving isSuccessLogin false. A failed login
     * shows a dialog whose confirm button retries and whose other button exits; success does
     * nothing.
     */
    private void checkLogin() {


        if(GameConfig.getInstance().isAdOpen()){
            return;
        }

        isSuccessLogin = true;
        DeviceSecurityUtils.login(this, new LoginListener() {
            @Override
            public void loginSuccess(String authCode, String subToken, String nickName) {

            }

            @Override
            public void loginFail(String message) {
                showDialog();
            }
        });
    }
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.alert_dialog_title);
        builder.setMessage(R.string.alert_dialog_message);
        builder.setNegativeButton(R.string.alert_dialog_negative_button, (dialog, which) -> {
            dialog.dismiss();
            MainActivity.this.finish();
            System.exit(0);
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Reports an event whose extras are the stub's enabled flag, as "true" or "false", and the
     * event name.
     */
    private void reportU(String event) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), GameStub.getInstance().isEnabled() + "");
        extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event);
        AdReportUtils.reportExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);

    }

    public static native void rewardEnd();
    public static native void rewardEndAdsScale();

    public static native void rewardFail();

    public static native void registerCallBack(Object obj);

    public static native void registerCallBack(Object obj, AssetManager assetManager);

    /**
     * Not cancelable, so the user must choose to retry or to exit.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sign);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            dialog.dismiss();
            checkLogin();
        });
        dialog.findViewById(R.id.no).setOnClickListener(v -> {
            dialog.dismiss();
            MainActivity.this.finish();
            System.exit(0);
        });
        dialog.show();
    }

    /**
     * Exposes the player held by UnityPlayerActivity.
     */
    public UnityPlayer getUnityPlayer() {
        return this.mUnityPlayer;
    }


    @Override
    public void invoke(String content) {
        // Message.obtain reuses a pooled message, and the handler delivers it on the main thread.
        Message message = Message.obtain();
        message.what = WHAT_NATIVE_INVOKE;
        message.obj = content;
        mHandler.sendMessage(message);
    }



    /**
     * This overload and the next one are empty.
     */
    @Override
    public void invoke(String method, String Content) {

    }

    @Override
    public void invoke(String method, int coin) {

    }

    //登出
    public void loginOut() {
        // Waits 500 ms on the main handler before asking to exit; only a successful exit ends the
        // process through onExit, and a failure leaves the app running.
        HandlerHelper.MAIN.postDelayed(() -> DeviceSecurityUtils.exitWithListener(MainActivity.this, new ExitListener() {
            @Override
            public void exitSuccess() {
                onExit(MainActivity.this);
            }

            @Override
            public void exitFailure() {

            }
        }), 500);
    }

    @Override
    public String callString(String data) {

        return "";
    }

    @Override
    public void onBackPressed() {
        // After the superclass handles back, this either logs out or hands off to onPostBack;
        // logout exceptions are swallowed.
        super.onBackPressed();
        if (isSuccessLogin) {
            try {
                loginOut();
            } catch (Exception e) {
                // ignore
            }
        } else {
            onPostBack(this);
        }

    }

    @Override
    public void onExit(Activity activity) {
        // The process is exited even when activity is null.
        if (activity != null) {
            activity.finish();
        }
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The no-title feature must be requested before super.onCreate sets content, and the
        // instance is stored before onPreCreate so hooks and callbacks can reach it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mMainActivity = this;
        this.onPreCreate(this);
        super.onCreate(bundle);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The native methods declared here can only be called after this load, which happens
        // before login, pre-caching and reporting.
        System.loadLibrary(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        checkLogin();
        this.onPostCreate(this);
        AdCacheManager.getInstance().perCacheLoad(this);
        reportU(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        // The manager is fetched lazily with the shared listener; pending ad tasks are cleared
        // here and sent again in onResume.
        if (appAdManager == null) {
            appAdManager = AppAdManager.getInstance(handlerForTaskListener);
        }
        appAdManager.removeAllTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appAdManager == null) {
            appAdManager = AppAdManager.getInstance(handlerForTaskListener);
        }
        appAdManager.sendAllTask();
    }

    @Override
    public void onJniCall(int id, String content) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Both onJniCall forms ignore their id and tag and route the content through the same
        // handler message as invoke(String).
        Message message = new Message();
        message.what = WHAT_NATIVE_INVOKE;
        message.obj = content;
        mHandler.sendMessage(message);
    }

    public void onJniCall(int id, int tag, String content) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Message message = new Message();
        message.what = WHAT_NATIVE_INVOKE;
        message.obj = content;
        mHandler.sendMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on key down, returning true without calling the superclass, and
        // applies the same logout or onPostBack choice as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSuccessLogin) {
                try {
                    loginOut();
                } catch (Exception e) {
                    // ignore
                }
            } else {
                onPostBack(this);
            }
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

}
