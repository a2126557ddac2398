/*
 * Receives ad load and display events; only loadFail must be implemented, and every other event
 * defaults to doing nothing, so callers override just what they need.
 */
package org.ixratec.vivo.sdk.common.callback;

public interface ShowBack {

    void loadFail(String msg);

    default void loadSuccess() {

    }

    default void onReward() {

    }

    default void onClose() {

    }

    default void onClick() {

    }

    default void onValid() {

    }

    default void onAdShow() {

    }

}
