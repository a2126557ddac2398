/*
 * Routes each command word to one SDK call. The show words go to ManagerAdUtils, interstitial and
 * splash go to their managers with listeners, and the remaining words open PrivacyClient or
 * PolicyManager screens or send a back key. Every listener prints through say, so the console
 * shows which events a command produced. Of the MainActivity hooks, only onPostBack does anything,
 * and it only reports.
 */
package org.ixratec.vivo.example;

import android.app.Activity;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.activity.MainActivity;
import org.ixratec.vivo.sdk.base.ManagerAdUtils;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.common.manager.InterstitialManager;
import org.ixratec.vivo.sdk.common.manager.SplashManager;
import org.ixratec.vivo.sdk.privacy.PolicyManager;
import org.ixratec.vivo.sdk.privacy.PrivacyClient;
import org.ixratec.vivo.sdk.privacy.PrivacyListener;

/**
 * The example game's activity: maps each command word that Unity sends to one public call of the SDK.
 */
public class ExampleActivity extends MainActivity {
    /**
     * Name handed to the privacy and about screens.
     */
    static final String GAME_NAME = "Example Game";

    /**
     * The two-space indent puts callback lines under the step header that GameStart prints with a
     * leading arrow.
     */
    static void say(String what) {
        System.out.println("  callback: " + what);
    }

    /**
     * An unknown word falls to default and is only printed; nothing is thrown.
     */
    @Override
    public void invoke(Activity activity, String command) {
        switch (command) {
            case "showBanner":
                ManagerAdUtils.showBanner(activity);
                break;
            case "showTemp":
                ManagerAdUtils.showTemp(activity);
                break;
            case "showInter":
                ManagerAdUtils.showInter(activity);
                break;
            case "showReward":
                ManagerAdUtils.showReward(activity);
                break;
            case "showIcon":
                ManagerAdUtils.showIcon(activity);
                break;
            // Only loadFail and onClose are overridden, so other ShowBack events are not reported
            // by this command.
            case "interstitial":
                InterstitialManager.getInstance().showCacheAd(activity, new ShowBack() {
                    @Override
                    public void loadFail(String msg) {
                        say("interstitial loadFail " + msg);
                    }

                    @Override
                    public void onClose() {
                        say("interstitial onClose");
                    }
                });
                break;
            case "splash":
                // The splash needs a container. A FrameLayout filling both directions (-1 is
                // MATCH_PARENT) is added over the content each time, so repeated splash commands
                // stack containers.
                FrameLayout container = new FrameLayout(activity);
                activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
                SplashManager.getInstance().loadSplashAd(activity, container, new AdLoadListener() {
                    @Override
                    public void onLoadAdSuccess() {
                        say("splash onLoadAdSuccess");
                    }

                    @Override
                    public void onLoadAdFail(String msg) {
                        say("splash onLoadAdFail " + msg);
                    }
                }, new AdShowListener() {
                    @Override
                    public void onAdShow() {
                        say("splash onAdShow");
                    }

                    // A splash gives no reward, so onReward stays empty.
                    @Override
                    public void onReward() {
                    }

                    @Override
                    public void onClose() {
                        say("splash onClose");
                    }

                    @Override
                    public void onClick() {
                        say("splash onClick");
                    }
                });
                break;
            case "privacy":
                // The listener reports whether the user agreed or declined.
                PrivacyClient.showPrivacy(activity, GAME_NAME, new PrivacyListener() {
                    @Override
                    public void onAgreed() {
                        say("privacy onAgreed");
                    }

                    @Override
                    public void onDisAgreed() {
                        say("privacy onDisAgreed");
                    }
                });
                break;
            case "about":
                PrivacyClient.showAbout(activity, GAME_NAME);
                break;
            case "contact":
                // The lambda is the callback given to showContactUs, and it only prints.
                PrivacyClient.showContactUs(activity, () -> say("contact user destroy"));
                break;
            case "tip":
                PrivacyClient.showTip(activity, "Play fair and have fun.");
                break;
            case "policy":
                PolicyManager.getInstance(activity).showPolicy();
                break;
            // Feeds a synthetic ACTION_DOWN back key to onKeyDown, so the back handling inherited
            // from MainActivity runs as if the key had been pressed.
            case "back":
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            default:
                say("unknown command " + command);
        }
    }

    /**
     * Nothing needs doing before or after creation in this example.
     */
    @Override
    public void onPreCreate(Activity activity) {
    }

    @Override
    public void onPostCreate(Activity activity) {
    }

    /**
     * Printed so that a completed back press shows up in the output.
     */
    @Override
    public void onPostBack(Activity activity) {
        say("onPostBack");
    }

    /**
     * The H5 bridges are not used by the example.
     */
    @Override
    public void evaluateJsToVideoH5(String tag) {
    }

    @Override
    public void evaluateJsToNativeH5(String method, String content) {
    }
}
