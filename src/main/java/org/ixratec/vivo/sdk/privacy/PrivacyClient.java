package org.ixratec.vivo.sdk.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

public class PrivacyClient {
    public static boolean isPrivacyAgreed(Context paramContext) {
        String str = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        return PreferenceStore.getInstance(paramContext).getBoolean(str);
    }

    public static void showAbout(Activity paramContext, String paramString) {
        showAbout(paramContext, paramString, false);
    }

    public static void showContactUs(Activity paramContext , UserDestroyListener paramUserDestroyListener) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_contact);

        if (paramUserDestroyListener != null) {
            TextView textView = (TextView) dialog.findViewById(R.id.user_destroy);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(paramView -> {
                dialog.dismiss();
                paramUserDestroyListener.onClick();
            });
        }

        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(paramView -> dialog.dismiss());
        dialog.show();

    }

    public static void showPrivacy(Activity paramContext, String paramString, PrivacyListener paramPrivacyListener) {

        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_privacy);
        dialog.setCancelable(false);

        View viewConfirm = dialog.findViewById(R.id.confirm);
        viewConfirm.setOnClickListener(paramView -> {
            PreferenceStore.getInstance(paramContext).putBoolean(
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{})

                    , true);
            if (paramPrivacyListener != null) {
                paramPrivacyListener.onAgreed();
            }
            dialog.dismiss();
        });

        View viewNo = dialog.findViewById(R.id.no);
        viewNo.setOnClickListener(paramView -> {
            if (paramPrivacyListener != null) {
                paramPrivacyListener.onDisAgreed();
            }
        });

        View viewTerm = dialog.findViewById(R.id.user_terms);
        viewTerm.setOnClickListener(paramView -> showUserTerms(paramContext, paramString));

        if (paramString.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ) {
            View viewPrivacy1 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy1.setOnClickListener(paramView -> showPrivacyPoliceHtml(paramContext, paramString));
        } else {
            View viewPrivacy2 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy2.setOnClickListener(paramView -> showPrivacyPolice(paramContext, paramString));
        }
        dialog.show();
    }

    public static void showPrivacyPolice(Context paramContext, String paramString) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_policy);
        dialog.setCancelable(false);

        TextView textTitle = (TextView) dialog.findViewById(R.id.title);
        byte[] bArr = new byte[]{};
        textTitle.setText(StringDecryptor.decrypt(bArr, new byte[]{}));
        TextView textContent = (TextView) dialog.findViewById(R.id.content);
        String str = ResourceTextUtils.loadTemplate(paramContext, paramString);
        if (TextUtils.isEmpty(str)) {
            dialog.dismiss();
            return;
        } else {
            textContent.setText(str);
        }
        dialog.show();

        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(paramView -> dialog.dismiss());
    }

    public static void showPrivacyPoliceHtml(Context paramContext, String paramString) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);

        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_policy_h);
        dialog.setCancelable(false);

        WebView webView = (WebView) dialog.findViewById(R.id.content_webview);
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
                        new byte[]{}) + paramString + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{});
        webView.loadUrl(str);

        dialog.show();

        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(paramView -> dialog.dismiss());
    }

    public static void showTip(Activity paramContext, String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_tip);
        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(paramView -> dialog.dismiss());
        TextView textTip = (TextView) dialog.findViewById(R.id.tip);
        textTip.setText(paramString);
        dialog.show();
    }

    public static void showUserTerms(Context paramContext, String paramString) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_policy);
        dialog.setCancelable(false);

        TextView textTitle = (TextView) dialog.findViewById(R.id.title);
        textTitle.setText(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{})
        );

        TextView textContent =  (TextView) dialog.findViewById(R.id.content);
        String str =ResourceTextUtils.loadTemplateWithPlaceholder(paramContext, paramString);
        if (TextUtils.isEmpty(str)) {
            dialog.dismiss();
            return;
        } else {
            textContent.setText(str);
        }
        dialog.show();

        View viewOK = dialog.findViewById(R.id.ok);
        viewOK.setOnClickListener(paramView -> dialog.dismiss());
    }

    public static void signPrivacyAgreed() {
        PreferenceStore.getInstance(ApplicationUtils.getInstance().getContext()).putBoolean(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}
                )
                , true);
    }

    public static void showAbout(Activity paramContext, String paramString, boolean paramBoolean) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_about);

        dialog.setCancelable(false);
        if (paramBoolean) {
            View email = dialog.findViewById(R.id.email);
            email.setVisibility(View.GONE);
        }
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(paramView -> dialog.dismiss());
        View viewUserTerms = dialog.findViewById(R.id.user_terms);
        viewUserTerms.setOnClickListener(paramView -> showUserTerms(paramContext, paramString));
        if (paramString.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        ) {
            View viewPrivacy1 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy1.setOnClickListener(paramView -> showPrivacyPoliceHtml(paramContext, paramString));
        } else {
            View viewPrivacy2 = dialog.findViewById(R.id.privacy_police);
            viewPrivacy2.setOnClickListener(paramView -> showPrivacyPolice(paramContext, paramString));
        }
        dialog.show();
    }

    public static void showContactUs(Activity paramContext) {
        final Dialog dialog = new Dialog(paramContext, R.style.privacy_dialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_contact);

        dialog.setCancelable(false);
        View viewClose = dialog.findViewById(R.id.close);
        viewClose.setOnClickListener(paramView -> dialog.dismiss());
        dialog.show();
    }
}
