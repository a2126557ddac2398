/*
 * Singleton facade over VivoUnionSDK for account login and game exit, translating its callbacks
 * into the SDK's own LoginListener and ExitCallback. Each callback checks its listener for null,
 * so callers may pass null.
 */
package android.support.v4;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.ixratec.vivo.sdk.StringDecryptor;

public class VivoSdkManager {
    static {
        // Runs once when the class is loaded. Its return value is discarded.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    private VivoSdkManager() {

    }

    private static class SingletonHolder {
        static VivoSdkManager INSTANCE = new VivoSdkManager();
    }

    public static VivoSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * SDK登录函数
     *
     * @see {@link LoginListener}
     */
    public void login(Activity activity, final LoginListener listener) {
        // Login is started before the account callback is registered, and a new callback is
        // registered on every call.
        VivoUnionSDK.login(activity);
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String userName, String authToken) {
                if (listener != null) {
                    // The account callback supplies openId, userName, authToken, but the listener
                    // takes openId, authToken, userName, so the last two arguments are swapped
                    // here.
                    listener.loginSuccess(openId, authToken, userName);
                }
            }

            @Override
            public void onVivoAccountLoginCancel() {
                if (listener != null) {
                    // Cancel and logout both map to loginFail, each with its own decoded message.
                    // Logout's int argument is not used.
                    listener.loginFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVivoAccountLogout(int i) {
                if (listener != null) {
                    listener.loginFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * SDK退出函数
     */
    public void exit(Activity activity, final ExitCallback callback) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onExitConfirm() {
                if (callback != null) {
                    // Confirming the exit maps to exitSuccess, and cancelling maps to onCancel.
                    callback.exitSuccess();
                }
            }
        });
    }
}
