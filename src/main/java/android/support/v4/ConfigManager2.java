/*
 * Process-wide singleton that starts config fetches and drives their retries. fetchConfig submits
 * a ConfigFetchTask to the pool, and the task calls back into scheduleRetry, reportEvent and
 * releaseHandler. The handler field is therefore shared between the main-thread handler and pooled
 * task threads.
 */
package android.support.v4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.event.AdReportUtils;

public class ConfigManager2 {
    private static volatile ConfigManager2 instance;

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    final Context appContext;

    private int retryCount = 0;

    private ConfigManager2(Context context) {
        this.appContext = context.getApplicationContext();
    }

    // 延时重试拉取配置
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // retryCount is checked before it is incremented, so messages arriving at counts 0
            // through 3 each start a fetch: at most four retries after the first attempt.
            if (257 == msg.what) {
                if (retryCount > 3) {
                    return;
                }
                ThreadPoolManager.getInstance().execute(new ConfigFetchTask(ConfigManager2.this));
                retryCount++;
            }
        }
    };

    void scheduleRetry() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(257, 5000);
        }
    }

    void releaseHandler() {
        if (handler != null) {
            // Clears pending retry messages. Once the field is null, scheduleRetry does nothing,
            // so no retry follows a completed fetch.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    void reportEvent(String eventType, String message) {
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventType);
        extraMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
        // Puts the event type and the message under two fixed keys in one extra report.
        AdReportUtils.reportExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraMap);
    }

    public static ConfigManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (StringDecryptor.decrypt(new byte[]{}, new byte[]{})) {
                if (instance == null) {
                    instance = new ConfigManager2(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig() {
        ThreadPoolManager.getInstance().execute(new ConfigFetchTask(this));
    }
}
