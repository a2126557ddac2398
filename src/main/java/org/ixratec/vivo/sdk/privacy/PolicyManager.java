/*
 * Shows a floating bar of policy buttons over an activity's content frame and reports clicks on
 * it. The bar is inflated from layout_policy and has a toggle button plus three entries: terms,
 * privacy and contact. getInstance keeps one shared instance and rebuilds it whenever it is handed
 * a different activity. Every click handler forwards to the PolicyListener set with
 * setPolicyListener, and does nothing while no listener is set. showPolicy attaches the bar with a
 * gravity and margins, remove detaches it, and the set*State methods only change visibility.
 */
package org.ixratec.vivo.sdk.privacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.StringDecryptor;

public class PolicyManager {

    /**
     * Held weakly so the static instance does not keep the activity alive; getInstance compares
     * its referent with the caller's activity to decide whether to rebuild.
     */
    private final WeakReference<Activity> mActivity;

    /**
     * The single shared instance, written only inside the synchronized getInstance.
     */
    private static PolicyManager mInstance;

    /**
     * The activity's android.R.id.content frame that showPolicy adds the bar to; it is not final
     * because remove fetches it again when it is null.
     */
    private FrameLayout mDecorView;

    /**
     * Inflated with a null parent, so it has no layout params until showPolicy supplies
     * FrameLayout params.
     */
    private final View mPolicyView;

    /**
     * The toggle button; its selected state records whether the three entries are currently open.
     */
    private final ImageView mIvPolicy;

    /**
     * This entry and the two below are null-checked at every use, since findViewById returns null
     * when the layout lacks the id.
     */
    private final ImageView mIvTerms;

    private final ImageView mIvPrivacy;

    private final ImageView mIvContact;

    /**
     * Optional; while it is null every click on the bar is ignored, including the toggle.
     */
    private PolicyListener mPolicyListener;

    /**
     * Needs a live activity whose window already has a decor view; click handlers are wired once
     * here and never replaced.
     */
    private PolicyManager(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
        this.mDecorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        this.mPolicyView = LayoutInflater.from(activity).inflate(R.layout.layout_policy, null);
        this.mIvPolicy = this.mPolicyView.findViewById(R.id.iv_policy);
        this.mIvTerms = this.mPolicyView.findViewById(R.id.iv_terms);
        this.mIvPrivacy = this.mPolicyView.findViewById(R.id.iv_privacy);
        this.mIvContact = this.mPolicyView.findViewById(R.id.iv_contact);
        initClick();
    }

    /**
     * Reuses the instance for the same activity and builds a new one otherwise. For example,
     * calling with A and then A returns one object, while calling with B afterwards replaces it. A
     * bar already shown in A stays attached there unless remove was called first.
     */
    public synchronized static PolicyManager getInstance(Activity activity) {
        if (mInstance == null || mInstance.mActivity.get() != activity) {
            mInstance = new PolicyManager(activity);
        }
        return PolicyManager.mInstance;
    }

    private void initClick() {
        ImageView iv;

        iv = this.mIvPolicy;
        if (iv != null) {
            // Toggles the policy menu and shows or hides its entries
            iv.setOnClickListener(view -> {
                // The toggle flips only when a listener exists, so with no listener the entries
                // keep their visibility.
                if (PolicyManager.this.mPolicyListener != null) {
                    // Trace: the first click turns selected from false to true, shows the three
                    // entries and calls onPolicyOpen; the second click turns it back to false,
                    // hides them and calls onPolicyClose.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        if (PolicyManager.this.mIvTerms != null) {
                            PolicyManager.this.mIvTerms.setVisibility(View.VISIBLE);
                        }
                        if (PolicyManager.this.mIvPrivacy != null) {
                            PolicyManager.this.mIvPrivacy.setVisibility(View.VISIBLE);
                        }
                        if (PolicyManager.this.mIvContact != null) {
                            PolicyManager.this.mIvContact.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (PolicyManager.this.mIvTerms != null) {
                            PolicyManager.this.mIvTerms.setVisibility(View.GONE);
                        }
                        if (PolicyManager.this.mIvPrivacy != null) {
                            PolicyManager.this.mIvPrivacy.setVisibility(View.GONE);
                        }
                        if (PolicyManager.this.mIvContact != null) {
                            PolicyManager.this.mIvContact.setVisibility(View.GONE);
                        }
                    }
                    // The listener is called only after the visibility changes, so callbacks see
                    // the final state of the entries.
                    if (view.isSelected()) {
                        PolicyManager.this.mPolicyListener.onPolicyOpen();
                    } else {
                        PolicyManager.this.mPolicyListener.onPolicyClose();
                    }
                }
            });
        }

        // The remaining three entries map their clicks one-to-one onto listener callbacks.
        iv = this.mIvTerms;
        if (iv != null) {
            iv.setOnClickListener(view -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    PolicyManager.this.mPolicyListener.onTermsClick();
                }
            });
        }

        iv = this.mIvPrivacy;
        if (iv != null) {
            iv.setOnClickListener(view -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    PolicyManager.this.mPolicyListener.onPrivacyClick();
                }
            });
        }

        iv = this.mIvContact;
        if (iv != null) {
            iv.setOnClickListener(view -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    PolicyManager.this.mPolicyListener.onContactClick();
                }
            });
        }
    }

    /**
     * 移除协议
     */
    public void remove() {
        String str1 = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String str2 = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        // Fetches the content frame again if it is missing and returns early if it is still null.
        if (this.mDecorView == null) {
            this.mDecorView = this.mActivity.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (this.mDecorView == null) {
            return;
        }

        // Detaches the bar from whatever parent currently holds it; when it is not attached,
        // nothing happens.
        if (this.mPolicyView != null) {
            if (this.mPolicyView.getParent() != null) {
                ((ViewGroup) this.mPolicyView.getParent()).removeView(this.mPolicyView);
            }
        }
    }

    /**
     * Changes only visibility; the next click on the toggle sets all three entries again.
     */
    public void setContactState(boolean visible) {
        if (this.mIvContact != null) {
            if (visible) {
                this.mIvContact.setVisibility(View.VISIBLE);
            } else {
                this.mIvContact.setVisibility(View.GONE);
            }
        }
    }

    public void setPolicyListener(PolicyListener listener) {
        this.mPolicyListener = listener;
    }

    /**
     * Hides or shows the whole bar while leaving it attached, unlike remove, which takes it out of
     * the view tree.
     */
    public void setPolicyState(boolean visible) {
        if (this.mPolicyView != null) {
            if (visible) {
                this.mPolicyView.setVisibility(View.VISIBLE);
            } else {
                this.mPolicyView.setVisibility(View.GONE);
            }
        }
    }

    public void setPrivacyState(boolean visible) {
        if (this.mIvPrivacy != null) {
            if (visible) {
                this.mIvPrivacy.setVisibility(View.VISIBLE);
            } else {
                this.mIvPrivacy.setVisibility(View.GONE);
            }
        }
    }

    public void setTermsState(boolean visible) {
        if (this.mIvTerms != null) {
            if (visible) {
                this.mIvTerms.setVisibility(View.VISIBLE);
            } else {
                this.mIvTerms.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses gravity 19 and no margins.
     */
    public void showPolicy() {
        showPolicy(19, 0, 0, 0, 0);
    }

    public void showPolicy(int gravity) {
        showPolicy(gravity, 0, 0, 0, 0);
    }

    public void showPolicy(int gravity, int left, int top, int right, int bottom) {
        String str1 = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String str2 = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        if (this.mDecorView == null) {
            return;
        }
        if (this.mPolicyView == null) {
            return;
        }

        // addView throws IllegalStateException for a view that already has a parent, so detaching
        // first lets repeated calls move the bar instead of failing.
        if (this.mPolicyView.getParent() != null) {
            ((ViewGroup) this.mPolicyView.getParent()).removeView(this.mPolicyView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A gravity of 0 falls back to 19, which matches the no-argument overload.
        if (gravity != 0) {
            layoutParams.gravity = gravity;
        } else {
            layoutParams.gravity = 19;
        }
        // Zero margins are skipped and keep FrameLayout's default of 0, while nonzero ones go
        // through DPUtil.dp2px with the activity. For example, showPolicy(0, 10, 0, 0, 20) gives
        // gravity 19 with left and bottom margins from dp2px of 10 and 20.
        if (left != 0) {
            layoutParams.leftMargin = DPUtil.dp2px(this.mActivity.get(), left);
        }
        if (top != 0) {
            layoutParams.topMargin = DPUtil.dp2px(this.mActivity.get(), top);
        }
        if (right != 0) {
            layoutParams.rightMargin = DPUtil.dp2px(this.mActivity.get(), right);
        }
        if (bottom != 0) {
            layoutParams.bottomMargin = DPUtil.dp2px(this.mActivity.get(), bottom);
        }
        this.mDecorView.addView(this.mPolicyView, layoutParams);
    }

    /**
     * onPolicyOpen and onPolicyClose come from the toggle; the other three come from the entries.
     */
    public interface PolicyListener {

        void onContactClick();

        void onPolicyClose();

        void onPolicyOpen();

        void onPrivacyClick();

        void onTermsClick();
    }

}
