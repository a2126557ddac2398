/*
 * A shared singleton whose two getters return fixed values, 0 and false, no matter what has been
 * called before.
 */
package org.ixratec.vivo.sdk.config.game;

import org.ixratec.vivo.sdk.StringDecryptor;

public class GameStub {
    public static synchronized GameStub getInstance() {
        return GameStub.GameStubHolder.instance;
    }

    /**
     * @return 始终为 0
     */
    public int getStatus() {
        return 0;
    }

    /**
     * @return 始终为 false
     */
    public boolean isEnabled() {
        return false;
    }
    /**
     * The constructor calls StringDecryptor.decrypt once and discards the result.
     */
    private GameStub() {
        StringDecryptor.decrypt(new byte[]{},new byte[]{});
    }
    private static final class GameStubHolder {
        static final GameStub instance = new GameStub();
    }
}
