/*
 * Called when the user_destroy row in showContactUs is clicked, after its dialog closes.
 */
package org.ixratec.vivo.sdk.privacy;

public abstract interface UserDestroyListener {
  void onClick();
}
