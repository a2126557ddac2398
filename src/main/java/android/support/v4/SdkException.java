/*
 * Checked exception with no message or fields of its own.
 */
package android.support.v4;

public class SdkException extends Exception {
}
