/*
 * Sends a single HTTP request and returns the whole response body as one string, or null on any
 * failure. Before connecting, it checks for a system proxy and refuses to send the request if one
 * is set. The connection uses 10-second connect and read timeouts, no caching, chunked streaming
 * and three decoded request headers.
 */
package android.support.v4;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ixratec.vivo.sdk.StringDecryptor;

public class HttpUtils {

    public static String fetchUrl(Context context, String url) {
        // A null context or an empty URL returns null before any network work.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        InputStream inputStream = null;
        BufferedReader reader = null;
        HttpURLConnection urlConnection = null;
        try {
            // Throws SdkException when a proxy is configured. The exception is caught below and
            // the method returns null.
            checkProxy(context);
            URL urlObj = new URL(url);
            urlConnection = (HttpURLConnection) urlObj.openConnection();
            urlConnection.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(false);
            String auth = null;
            if (!TextUtils.isEmpty(auth)) {
                urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), auth);
            }
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            urlConnection.setDoInput(true);
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Any status other than 200 returns null, and the finally block still closes the
            // connection.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            inputStream = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String str;
            // readLine strips line terminators, so a multi-line body is joined without newlines:
            // "a\nb" comes back as "ab".
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
            }
            return buffer.toString();
        } catch (SdkException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {

            }
        }
        return null;
    }

    // 检测到系统代理时抛出异常，不发起请求
    private static void checkProxy(Context context) throws SdkException {
        // On API 14 and later the proxy is read from system properties. Older versions use the
        // android.net.Proxy getters.
        boolean isIceCreamSandwichOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String host = "";
        int port = -1;
        try {
            if (isIceCreamSandwichOrLater) {
                host = System.getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String portStr = System.getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (portStr == null) {
                    // A missing port property falls back to a decoded default before parsing. If
                    // parsing throws, port stays -1 and no proxy is reported.
                    portStr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                port = Integer.parseInt(portStr);
            } else {
                host = Proxy.getHost(context);
                port = Proxy.getPort(context);
            }
        } catch (Throwable e) {

        }

        boolean useProxy = !TextUtils.isEmpty(host) && port != -1;

        if (useProxy) {
            throw new SdkException();
        }
    }
}
