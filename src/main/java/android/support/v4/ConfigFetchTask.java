/*
 * Downloads the remote game configuration on a pooled thread, copies its ad switches and refresh
 * times into the GameConfig singleton, and reports the outcome through ConfigManager2. An empty
 * download schedules a delayed retry and returns before the handler is released, so further
 * retries remain possible. A body that parses, or fails to parse, releases the handler, which ends
 * any further retries.
 */
package android.support.v4;

import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigFetchTask extends TaskRunnable {
    final ConfigManager2 manager;

    ConfigFetchTask(ConfigManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        // fetchUrl returns null on any network error, any status other than 200 or a detected
        // proxy, so all of these take the empty branch below.
        String body = HttpUtils.fetchUrl(manager.appContext, RequestInfo.requestInfo);
        if (TextUtils.isEmpty(body)) {
            manager.scheduleRetry();
            manager.reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            // optInt yields 0 when a key is absent or not numeric, so a missing field sets the
            // matching switch or refresh time to 0 instead of throwing.
            int adOpen = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int insertOpen = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int insertRefreshTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int bannerOpen = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int bannerRefreshTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String version = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            GameConfig.getInstance().setAdOpen(adOpen);
            GameConfig.getInstance().setBannerOpen(bannerOpen);
            GameConfig.getInstance().setBannerRefreshTime(bannerRefreshTime);
            GameConfig.getInstance().setInsertOpen(insertOpen);
            GameConfig.getInstance().setInsertRefreshTime(insertRefreshTime);
            GameConfig.getInstance().setVersion(version);
            // The raw response body is reported as the message of the success event.
            manager.reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
            manager.reportEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        manager.releaseHandler();
    }
}
