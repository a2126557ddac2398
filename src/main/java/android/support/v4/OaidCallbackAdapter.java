/*
 * Bridges the OAID library's result callback to the SDK's own OaidCallback. On success, the raw
 * identifier is written to storage and its MD5 hash becomes the profile's OAID. On error, nothing
 * is stored. In both cases the callback receives whatever OAID the profile currently holds, which
 * may be a value set earlier.
 */
package android.support.v4;

import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.IGetter;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.mmkv.StorageUtils;
import org.ixratec.vivo.sdk.util.DeviceSecurityUtils;

class OaidCallbackAdapter implements IGetter {
    final OaidHelper owner;
    final OaidCallback callback;

    OaidCallbackAdapter(OaidHelper owner, OaidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        // An empty result is handled like an error: the profile keeps its previous value.
        if (!TextUtils.isEmpty(oaid)) {
            String md5 = DeviceSecurityUtils.md5(oaid);
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), oaid);
            owner.deviceProfile.setOaid(md5);
        }
        if (callback != null) {
            callback.onOaidObtained(owner.deviceProfile.getOaid());
        }
    }

    @Override
    public void onOAIDGetError(Exception e) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        e.getMessage();
        if (callback != null) {
            callback.onOaidObtained(owner.deviceProfile.getOaid());
        }
    }
}
