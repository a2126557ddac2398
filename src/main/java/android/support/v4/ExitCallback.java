/*
 * Exit-flow callback whose two hooks default to no-ops, so an implementer overrides either one.
 */
package android.support.v4;

/**
 * 退出回调
 */

public interface ExitCallback {

    default void onCancel() {
    }

    default  void exitSuccess() {
    }

}
