// Replacement for Tencent's MMKV (its native library cannot load on the JVM): log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
