/*
 * Takes PolicyManager's floating policy button through one activity. It is shown inside the
 * content view and laid out by gravity and margins. Clicks toggle its three entries and report to
 * a listener. The entries' visibility is then set directly, and the button is removed and shown
 * again on a new activity. The test runs at xhdpi so that margins given in dp can be checked in
 * pixels.
 */
package org.ixratec.vivo.sdk.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixratec.vivo.sdk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PolicyManagerTest {
    /**
     * Listener calls in the order they arrive.
     */
    private final List<String> told = new ArrayList<>();

    private static void assertShown(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }

    // PolicyManager keeps one instance at a time: one test walks the button through, then on to a later activity
    @Test
    public void buttonSitsInTheContentTogglesItsEntriesTellsTheListenerAndGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        PolicyManager manager = PolicyManager.getInstance(activity);
        // Counted before showing, so the check below can prove the button was added only once.
        int children = content.getChildCount();

        // Without arguments, the button sits at the left, centred vertically.
        manager.showPolicy();
        View button = activity.findViewById(R.id.iv_policy);
        View policy = (View) button.getParent();
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) policy.getLayoutParams()).gravity);
        // A second show re-lays the same view, and the content gains only one child in all. At
        // xhdpi (2 px per dp), margins of 1, 2, 3 and 4 become 2, 4, 6 and 8.
        manager.showPolicy(Gravity.BOTTOM | Gravity.RIGHT, 1, 2, 3, 4);
        assertSame(content, policy.getParent());
        assertEquals(children + 1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) policy.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(Arrays.asList(2, 4, 6, 8), Arrays.asList(params.leftMargin, params.topMargin,
                params.rightMargin, params.bottomMargin));

        View terms = policy.findViewById(R.id.iv_terms);
        View privacy = policy.findViewById(R.id.iv_privacy);
        View contact = policy.findViewById(R.id.iv_contact);
        // With no listener set, a click leaves the entries gone.
        button.performClick();
        assertShown(View.GONE, terms, privacy, contact);

        manager.setPolicyListener(new PolicyManager.PolicyListener() {
            @Override
            public void onContactClick() {
                told.add("contact");
            }

            @Override
            public void onPolicyClose() {
                told.add("close");
            }

            @Override
            public void onPolicyOpen() {
                told.add("open");
            }

            @Override
            public void onPrivacyClick() {
                told.add("privacy");
            }

            @Override
            public void onTermsClick() {
                told.add("terms");
            }
        });
        // With a listener set, the click opens the entries and reports "open". Clicking each entry
        // reports it, and the button's own click closes them and reports "close".
        button.performClick();
        assertShown(View.VISIBLE, terms, privacy, contact);
        for (View entry : Arrays.asList(terms, privacy, contact, button)) {
            entry.performClick();
        }
        assertShown(View.GONE, terms, privacy, contact);
        assertEquals(Arrays.asList("open", "terms", "privacy", "contact", "close"), told);

        // The state setters show and hide each entry and the whole button directly, without a
        // click.
        manager.setTermsState(true);
        manager.setPrivacyState(true);
        manager.setContactState(true);
        assertShown(View.VISIBLE, terms, privacy, contact);
        manager.setTermsState(false);
        manager.setPrivacyState(false);
        manager.setContactState(false);
        manager.setPolicyState(false);
        assertShown(View.GONE, terms, privacy, contact, policy);
        manager.setPolicyState(true);
        assertShown(View.VISIBLE, policy);

        // remove takes the button out of the content.
        manager.remove();
        assertNull(policy.getParent());
        assertNull(activity.findViewById(R.id.iv_policy));

        // getInstance with a new activity gives a manager that shows the button on that activity.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        PolicyManager.getInstance(next).showPolicy();
        assertNotNull(next.findViewById(R.id.iv_policy));
    }
}
