/*
 * Wraps one shared StringFogImpl so callers can turn a byte array and a key into a string.
 */
package org.ixratec.vivo.sdk;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecryptor {
    private static final StringFogImpl stringFog = new StringFogImpl();

    public static String decrypt(byte[] data, byte[] key) {
        return stringFog.decrypt(data, key);
    }
}
