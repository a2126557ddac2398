/*
 * Outcome of an exit request: confirmed, or cancelled and reported as failure.
 */
package org.ixratec.vivo.sdk.util;

public interface ExitListener {
    void exitSuccess();

    void exitFailure();
}
