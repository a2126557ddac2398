/*
 * Static helpers that show the privacy dialogs, all styled with privacy_dialog and marked
 * non-cancelable so back presses and outside touches do not close them. showPrivacy presents the
 * consent dialog. Agreeing writes true to PreferenceStore, notifies the listener and dismisses the
 * dialog; declining only notifies and leaves it open. Its terms and policy links open document
 * dialogs. The policy link chooses between a text dialog filled by ResourceTextUtils and a WebView
 * dialog, depending on whether the product contains a string from StringDecryptor. isPrivacyAgreed
 * reads a boolean flag, and signPrivacyAgreed writes one without any dialog.
 */
package org.ixratec.vivo.sdk.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

public class PrivacyClient {
    /**
     * Returns PreferenceStore's boolean under a key produced by StringDecryptor.
     */
    public static boolean isPrivacyAgreed(Context context) {
        String str = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        return PreferenceStore.getInstance(context).getBoolean(str);
    }

    /**
     * Delegates with hideEmail false, so the email row stays visible.
     */
    public static void showAbout(Activity activity, String product) {
        showAbout(activity, product, false);
    }

    /**
     * The user_destroy row is made visible only when a listener is given. Clicking it dismisses
     * the dialog before calling onClick, so the dialog is already gone when the callback runs.
     */
    public static void showContactUs(Activity activity, UserDestroyListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_contact);

        if (listener != null) {
            TextView textView = dialog.findViewById(R.id.user_destroy);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(view -> {
                dialog.dismiss();
                listener.onClick();
            });
        }

        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

    }

    /**
     * product must not be null, because it is checked with contains while the dialog is built.
     */
    public static void showPrivacy(Activity activity, String product, PrivacyListener listener) {

        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_privacy);
        dialog.setCancelable(false);

        View viewConfirm = dialog.findViewById(R.id.confirm);
        viewConfirm.setOnClickListener(view -> {
            // Writes the consent flag before onAgreed runs and before the dialog is dismissed.
            PreferenceStore.getInstance(activity).putBoolean(
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{})

                    , true);
            if (listener != null) {
                listener.onAgreed();
            }
            dialog.dismiss();
        });

        View viewNo = dialog.findViewById(R.id.no);
        // Declining writes nothing and leaves the dialog showing, so closing it or retrying is
        // left to the listener.
        viewNo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDisAgreed();
            }
        });

        View viewTerm = dialog.findViewById(R.id.user_terms);
        viewTerm.setOnClickListener(view -> showUserTerms(activity, product));

        // The choice between the HTML and text policy dialogs is made once, when this dialog is
        // built, not on each click.
        if (product.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ) {
            View viewPrivacy1 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy1.setOnClickListener(view -> showPrivacyPoliceHtml(activity, product));
        } else {
            View viewPrivacy2 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy2.setOnClickListener(view -> showPrivacyPolice(activity, product));
        }
        dialog.show();
    }

    /**
     * Shows the text policy dialog. If ResourceTextUtils.loadTemplate returns null or empty for
     * the product, it returns without showing anything.
     */
    public static void showPrivacyPolice(Context context, String product) {
        final Dialog dialog = new Dialog(context, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_policy);
        dialog.setCancelable(false);

        TextView textTitle = dialog.findViewById(R.id.title);
        byte[] bArr = new byte[]{};
        textTitle.setText(StringDecryptor.decrypt(bArr, new byte[]{}));
        TextView textContent = dialog.findViewById(R.id.content);
        String str = ResourceTextUtils.loadTemplate(context, product);
        if (TextUtils.isEmpty(str)) {
            dialog.dismiss();
            return;
        } else {
            textContent.setText(str);
        }
        dialog.show();

        // The OK handler is attached after show, which is still before any click can reach it.
        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Loads a URL made of a StringDecryptor prefix, then the product, then a StringDecryptor
     * suffix, into a WebView with JavaScript, DOM storage, file and content access enabled.
     */
    public static void showPrivacyPoliceHtml(Context context, String product) {
        final Dialog dialog = new Dialog(context, R.style.privacy_dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_policy_h);
        dialog.setCancelable(false);

        WebView webView = dialog.findViewById(R.id.content_webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{})
        );
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccessFromFileURLs(true);
        String str =
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}) + product + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{});
        webView.loadUrl(str);

        dialog.show();

        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * A null or empty tip returns at once and creates no dialog.
     */
    public static void showTip(Activity activity, String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_tip);
        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(view -> dialog.dismiss());
        TextView textTip = dialog.findViewById(R.id.tip);
        textTip.setText(tip);
        dialog.show();
    }

    /**
     * Reuses the layout_dialog_policy layout, filling it from loadTemplateWithPlaceholder. Empty
     * text shows nothing, as in showPrivacyPolice.
     */
    public static void showUserTerms(Context context, String product) {
        final Dialog dialog = new Dialog(context, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_policy);
        dialog.setCancelable(false);

        TextView textTitle = dialog.findViewById(R.id.title);
        textTitle.setText(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{})
        );

        TextView textContent =  dialog.findViewById(R.id.content);
        String str =ResourceTextUtils.loadTemplateWithPlaceholder(context, product);
        if (TextUtils.isEmpty(str)) {
            dialog.dismiss();
            return;
        } else {
            textContent.setText(str);
        }
        dialog.show();

        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Records consent without any UI, using ApplicationUtils' context, so it works without an
     * activity.
     */
    public static void signPrivacyAgreed() {
        PreferenceStore.getInstance(ApplicationUtils.getInstance().getContext()).putBoolean(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}
                )
                , true);
    }

    /**
     * hideEmail sets the email row to GONE, which removes its space. The policy link branches on
     * product exactly as in showPrivacy.
     */
    public static void showAbout(Activity activity, String product, boolean hideEmail) {
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_about);

        dialog.setCancelable(false);
        if (hideEmail) {
            View email = dialog.findViewById(R.id.email);
            email.setVisibility(View.GONE);
        }
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(view -> dialog.dismiss());
        View viewUserTerms = dialog.findViewById(R.id.user_terms);
        viewUserTerms.setOnClickListener(view -> showUserTerms(activity, product));
        if (product.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ) {
            View viewPrivacy1 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy1.setOnClickListener(view -> showPrivacyPoliceHtml(activity, product));
        } else {
            View viewPrivacy2 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy2.setOnClickListener(view -> showPrivacyPolice(activity, product));
        }
        dialog.show();
    }

    /**
     * Behaves like the listener overload called with null: the user_destroy row keeps whatever
     * visibility the layout gives it.
     */
    public static void showContactUs(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.privacy_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_contact);

        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
