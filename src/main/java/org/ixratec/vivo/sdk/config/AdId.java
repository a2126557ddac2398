/*
 * Wraps one ad id string in a mutable public field.
 */
package org.ixratec.vivo.sdk.config;

public class AdId {
    public String value;

    public AdId(String value) {
        this.value = value;
    }
}
