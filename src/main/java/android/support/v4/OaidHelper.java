/*
 * Singleton whose fetchOaid first calls collect on its DeviceInfo2 with the context, then asks the
 * DeviceID library for the OAID. The result reaches the caller's callback through
 * OaidCallbackAdapter, which is also given this helper.
 */
package android.support.v4;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceID;

/**
 * 获取OAID
 */
public class OaidHelper {

    private static final class Holder {
        static final OaidHelper INSTANCE = new OaidHelper();
    }

    public static OaidHelper getInstance() {
        return Holder.INSTANCE;
    }

    final DeviceInfo2 deviceProfile = new DeviceInfo2();

    private OaidHelper() {
    }

    public void fetchOaid(Context context, OaidCallback callback) {
        deviceProfile.collect(context);
        DeviceID.getOAID(context, new OaidCallbackAdapter(this, callback));
    }
}
