/*
 * Loads a text template from the app's raw resources and fills in a placeholder. Both loaders
 * resolve a decrypted resource name to an id through the package's own Resources. They open it
 * with openRawResource, read it fully with readStream, and replace every match of a decrypted
 * regular expression with the caller's string. A missing resource gives null, and a failed decode
 * throws a NullPointerException from requireNonNull.
 */
package org.ixratec.vivo.sdk.privacy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.regex.Matcher;

import org.ixratec.vivo.sdk.StringDecryptor;

public class ResourceTextUtils {

    public static String loadTemplate(Context context, String product) {
        String rawName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int resId = getResourceId(context, rawName);
        // getResourceId returns 0 both for an unknown name and when the package lookup fails.
        if (resId == 0) {
            return null;
        }

        Resources resources = context.getResources();
        InputStream inStream = resources.openRawResource(resId);
        String text = readStream(inStream);
        Objects.requireNonNull(text);
        // quoteReplacement escapes dollar signs and backslashes in product. So a value such as A$1
        // is inserted literally instead of as a group reference.
        return text
                .replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(product));
    }

    private static int getResourceId(Context context, String rawName) {
        PackageManager pm = context.getPackageManager();
        Resources resources;
        try {
            // Resources are looked up for the app's own package name, so the template must be
            // packaged in this app.
            resources = pm.getResourcesForApplication(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        // The resource type is a decrypted string. The result is 0 when no resource has this name
        // and type.
        return resources.getIdentifier(rawName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
    }

    /**
     * Follows the same steps as loadTemplate, with separately decrypted resource name and pattern.
     * withPlaceholder replaces every match.
     */
    public static String loadTemplateWithPlaceholder(Context context, String withPlaceholder) {
        String rawName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int resId = getResourceId(context, rawName);
        if (resId == 0) {
            return null;
        }
        Resources resources = context.getResources();
        InputStream inStream = resources.openRawResource(resId);
        String text = readStream(inStream);
        Objects.requireNonNull(text);
        return text
                .replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(withPlaceholder));
    }

    private static String readStream(InputStream inStream) {
        InputStreamReader isr = null;
        BufferedReader bufReader = null;
        try {
            // The charset name is decrypted. An unsupported charset goes to the
            // UnsupportedEncodingException branch, and the method then returns null.
            isr = new InputStreamReader(inStream, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            bufReader = new BufferedReader(isr);
            String line;
            StringBuilder buffer = new StringBuilder();
            // A failed read is logged and ends the reading
            while (true) {
                try {
                    while ((line = bufReader.readLine()) != null) {
                        // readLine strips line endings and each line gets a newline appended. So
                        // CRLF endings become LF, and two lines a and b come back as a, newline,
                        // b, newline.
                        buffer.append(line).append("\n");
                    }
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // After a read error, whatever text was read up to that point is returned, not null.
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the reader and raw stream beneath it, so the
            // isr.close() that follows finds them already closed.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
