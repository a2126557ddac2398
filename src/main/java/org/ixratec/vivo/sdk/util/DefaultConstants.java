package org.ixratec.vivo.sdk.util;

public interface DefaultConstants {
    int VALUE = 0;
    int LOG_LEVEL = 0;
    int DEFAULT_VALUE = 0;
}
