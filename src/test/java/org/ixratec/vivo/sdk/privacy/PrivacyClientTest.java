/*
 * Tests PrivacyClient's dialogs: the consent dialog with its stored agreement and its links, the
 * terms and policy dialogs, and the about, contact and tip dialogs. Each test gets a fresh
 * activity. Dialogs are followed through ShadowDialog.getLatestDialog, so a click that opens
 * nothing leaves the same dialog as the latest.
 */
package org.ixratec.vivo.sdk.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyClientTest {
    private static final String POLICY = "https://example.com/policy.html";

    private Activity activity;
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks the view with this id in the dialog and answers the dialog shown latest. */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The last URL the dialog's WebView was asked to load, read through its Robolectric shadow.
     */
    private static String loadedUrl(Dialog dialog) {
        return shadowOf((WebView) dialog.findViewById(R.id.content_webview)).getLastLoadedUrl();
    }

    @Test
    public void consentStoresTheAgreementOnlyOnConfirmAndLinksOpenTermsAndPolicy() {
        ApplicationUtils.getInstance().onCreate(RuntimeEnvironment.getApplication());
        // Nothing is agreed before the dialog is shown.
        assertFalse(PrivacyClient.isPrivacyAgreed(activity));
        PrivacyClient.showPrivacy(activity, POLICY, new PrivacyListener() {
            @Override
            public void onAgreed() {
                told.add("agreed");
            }

            @Override
            public void onDisAgreed() {
                told.add("disagreed");
            }
        });
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // Declining keeps the dialog open, stores nothing and reports "disagreed".
        assertSame(privacy, click(privacy, R.id.no));
        assertTrue(privacy.isShowing());
        assertFalse(PrivacyClient.isPrivacyAgreed(activity));

        assertSame("no terms template: no terms dialog", privacy, click(privacy, R.id.user_terms));
        // the hidden html marker is "", which every name contains: the web dialog is chosen
        assertEquals(POLICY, loadedUrl(click(privacy, R.id.privacy_police)));

        // Confirming closes the dialog, stores the agreement and reports "agreed" after the
        // earlier "disagreed".
        click(privacy, R.id.confirm);
        assertFalse(privacy.isShowing());
        assertTrue(PrivacyClient.isPrivacyAgreed(activity));
        assertEquals(Arrays.asList("disagreed", "agreed"), told);

        // the hidden preference key reads as "" here: clear it and sign instead
        PreferenceStore.getInstance(activity).putBoolean("", false);
        // signPrivacyAgreed stores the agreement without any dialog.
        assertFalse(PrivacyClient.isPrivacyAgreed(activity));
        PrivacyClient.signPrivacyAgreed();
        assertTrue(PrivacyClient.isPrivacyAgreed(activity));
    }

    @Test
    public void termsAndPolicyFindNoTemplateAndShowNothingTheWebPolicyClosesOnOk() {
        // the template's raw name is hidden (""), so no resource is found and nothing is read
        assertNull(ResourceTextUtils.loadTemplate(activity, "Game"));
        // The placeholder form finds no template either.
        assertNull(ResourceTextUtils.loadTemplateWithPlaceholder(activity, "Game"));

        // With no template, neither terms nor policy shows a dialog.
        PrivacyClient.showUserTerms(activity, "Game");
        PrivacyClient.showPrivacyPolice(activity, "Game");
        assertNull(ShadowDialog.getLatestDialog());
        // The html form needs no template: it loads the URL as given and closes on ok.
        PrivacyClient.showPrivacyPoliceHtml(activity, POLICY);
        Dialog html = ShadowDialog.getLatestDialog();
        assertEquals(POLICY, loadedUrl(html));
        click(html, R.id.ok);
        assertFalse(html.isShowing());
    }

    @Test
    public void aboutLinksToTermsAndPolicyHidesEmailOnRequestAndCloses() {
        PrivacyClient.showAbout(activity, POLICY);
        Dialog about = ShadowDialog.getLatestDialog();
        // The email line shows by default. Passing true to the three-argument form hides it.
        assertEquals(View.VISIBLE, about.findViewById(R.id.email).getVisibility());
        // As in the consent dialog, terms open nothing and policy opens the web dialog.
        assertSame(about, click(about, R.id.user_terms));
        assertEquals(POLICY, loadedUrl(click(about, R.id.privacy_police)));
        click(about, R.id.close);
        assertFalse(about.isShowing());

        PrivacyClient.showAbout(activity, POLICY, true);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.email).getVisibility());
    }

    @Test
    public void contactShowsUserDestroyOnlyWithAListener() {
        // With a listener, the destroy entry shows, and clicking it closes the dialog and calls
        // the listener once.
        PrivacyClient.showContactUs(activity, () -> told.add("destroy"));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.user_destroy).getVisibility());
        click(contact, R.id.user_destroy);
        assertFalse(contact.isShowing());
        assertEquals(Arrays.asList("destroy"), told);

        // A null listener, or the form without one, hides the destroy entry.
        PrivacyClient.showContactUs(activity, null);
        contact = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, contact.findViewById(R.id.user_destroy).getVisibility());
        click(contact, R.id.close);
        assertFalse(contact.isShowing());

        PrivacyClient.showContactUs(activity);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.user_destroy).getVisibility());
    }

    @Test
    public void tipShowsItsTextAndAnEmptyTipNothing() {
        // An empty tip opens no dialog.
        PrivacyClient.showTip(activity, "");
        assertNull(ShadowDialog.getLatestDialog());

        PrivacyClient.showTip(activity, "Play fair.");
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip's text is shown as given, and close dismisses it.
        assertEquals("Play fair.", text(tip, R.id.tip));
        click(tip, R.id.close);
        assertFalse(tip.isShowing());
    }
}
