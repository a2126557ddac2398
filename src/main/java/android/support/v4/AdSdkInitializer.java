/*
 * Singleton that starts the vivo ad SDK. Each init call builds a VAdConfig from the given media
 * id, with debugging off and a VCustomController that answers the SDK's data-permission questions.
 * It then passes that config, with the Application from ApplicationUtils, to VivoAdManager.init.
 * The SDK's success or failure is passed on to the caller's InitCallback, which may be null.
 */
package android.support.v4;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

/**
 * @Description: 广告初始化器
 */

public class AdSdkInitializer {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    private static class InstanceHolder {
        static AdSdkInitializer INSTANCE = new AdSdkInitializer();
    }

    public static AdSdkInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AdSdkInitializer() {

    }


    public void init(String mediaId, final InitCallback initCallback) {
        // The controller's answers decide what device data the SDK may use. Phone state, external
        // writes, Android ID, app list, IP and personalized recommendation are allowed; MAC and
        // IMSI are refused.
        VAdConfig config = new VAdConfig.Builder().setMediaId(mediaId).setDebug(false).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                // Location permission falls back to the VCustomController default instead of a
                // fixed answer.
                return super.isCanUseLocation();
            }

            @Override
            public VLocation getLocation() {
                // No location is supplied, so the SDK gets null even if location use is allowed.
                return null;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseApplist() {
                return true;
            }

            @Override
            public String getImei() {
                // Returns null, so no IMEI is handed to the SDK.
                return null;
            }

            @Override
            public boolean isCanUseMac() {
                return false;
            }

            @Override
            public boolean isCanUseImsi() {
                return false;
            }

            @Override
            public boolean isCanUseIp() {
                return true;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return true;
            }
        }).build();
        // The Application comes from ApplicationUtils rather than from the caller, so init needs
        // no activity.
        VivoAdManager.getInstance().init(ApplicationUtils.getInstance().getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                if (initCallback != null) initCallback.onSuccess();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                vivoAdError.getMsg();
                // String concatenation turns a null SDK message into the text "null", so onFailed
                // never receives null.
                if (initCallback != null) initCallback.onFailed("" + vivoAdError.getMsg());
            }
        });
    }
}
