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

    private final WeakReference<Activity> mActivity;

    private static PolicyManager mInstance;

    private FrameLayout mDecorView;

    private final View mPolicyView;

    private final ImageView mIvPolicy;

    private final ImageView mIvTerms;

    private final ImageView mIvPrivacy;

    private final ImageView mIvContact;

    private PolicyListener mPolicyListener;

    private PolicyManager(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
        this.mDecorView = (FrameLayout) ((ViewGroup) activity.getWindow().getDecorView()).findViewById(android.R.id.content);

        this.mPolicyView = LayoutInflater.from(activity).inflate(R.layout.layout_policy, (ViewGroup) null);
        this.mIvPolicy = (ImageView) this.mPolicyView.findViewById(R.id.iv_policy);
        this.mIvTerms = (ImageView) this.mPolicyView.findViewById(R.id.iv_terms);
        this.mIvPrivacy = (ImageView) this.mPolicyView.findViewById(R.id.iv_privacy);
        this.mIvContact = (ImageView) this.mPolicyView.findViewById(R.id.iv_contact);
        initClick();
    }

    public synchronized static PolicyManager getInstance(Activity paramActivity) {
        if (mInstance == null || mInstance.mActivity.get() != paramActivity) {
            mInstance = new PolicyManager(paramActivity);
        }
        return PolicyManager.mInstance;
    }

    private void initClick() {
        ImageView iv;

        iv = this.mIvPolicy;
        if (iv != null) {
            // Toggles the policy menu and shows or hides its entries
            iv.setOnClickListener(paramView -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    paramView.setSelected(!paramView.isSelected());
                    if (paramView.isSelected()) {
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
                    if (paramView.isSelected()) {
                        PolicyManager.this.mPolicyListener.onPolicyOpen();
                    } else {
                        PolicyManager.this.mPolicyListener.onPolicyClose();
                    }
                }
            });
        }

        iv = this.mIvTerms;
        if (iv != null) {
            iv.setOnClickListener(paramView -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    PolicyManager.this.mPolicyListener.onTermsClick();
                }
            });
        }

        iv = this.mIvPrivacy;
        if (iv != null) {
            iv.setOnClickListener(paramView -> {
                if (PolicyManager.this.mPolicyListener != null) {
                    PolicyManager.this.mPolicyListener.onPrivacyClick();
                }
            });
        }

        iv = this.mIvContact;
        if (iv != null) {
            iv.setOnClickListener(paramView -> {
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

        if (this.mDecorView == null) {
            this.mDecorView = (FrameLayout) ((ViewGroup) ((Activity) this.mActivity.get()).getWindow().getDecorView()).findViewById(android.R.id.content);
        }
        if (this.mDecorView == null) {
            return;
        }

        if (this.mPolicyView != null) {
            if (this.mPolicyView.getParent() != null) {
                ((ViewGroup) this.mPolicyView.getParent()).removeView(this.mPolicyView);
            }
        }
    }

    public void setContactState(boolean paramBoolean) {
        if (this.mIvContact != null) {
            if (paramBoolean) {
                this.mIvContact.setVisibility(View.VISIBLE);
            } else {
                this.mIvContact.setVisibility(View.GONE);
            }
        }
    }

    public void setPolicyListener(PolicyListener paramICityPolicyListener) {
        this.mPolicyListener = paramICityPolicyListener;
    }

    public void setPolicyState(boolean paramBoolean) {
        if (this.mPolicyView != null) {
            if (paramBoolean) {
                this.mPolicyView.setVisibility(View.VISIBLE);
            } else {
                this.mPolicyView.setVisibility(View.GONE);
            }
        }
    }

    public void setPrivacyState(boolean paramBoolean) {
        if (this.mIvPrivacy != null) {
            if (paramBoolean) {
                this.mIvPrivacy.setVisibility(View.VISIBLE);
            } else {
                this.mIvPrivacy.setVisibility(View.GONE);
            }
        }
    }

    public void setTermsState(boolean paramBoolean) {
        if (this.mIvTerms != null) {
            if (paramBoolean) {
                this.mIvTerms.setVisibility(View.VISIBLE);
            } else {
                this.mIvTerms.setVisibility(View.GONE);
            }
        }
    }

    public void showPolicy() {
        showPolicy(19, 0, 0, 0, 0);
    }

    public void showPolicy(int paramInt) {
        showPolicy(paramInt, 0, 0, 0, 0);
    }

    public void showPolicy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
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

        if (this.mPolicyView.getParent() != null) {
            ((ViewGroup) this.mPolicyView.getParent()).removeView(this.mPolicyView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        if (paramInt1 != 0) {
            layoutParams.gravity = paramInt1;
        } else {
            layoutParams.gravity = 19;
        }
        if (paramInt2 != 0) {
            layoutParams.leftMargin = DPUtil.dp2px(this.mActivity.get(), paramInt2);
        }
        if (paramInt3 != 0) {
            layoutParams.topMargin = DPUtil.dp2px(this.mActivity.get(), paramInt3);
        }
        if (paramInt4 != 0) {
            layoutParams.rightMargin = DPUtil.dp2px(this.mActivity.get(), paramInt4);
        }
        if (paramInt5 != 0) {
            layoutParams.bottomMargin = DPUtil.dp2px(this.mActivity.get(), paramInt5);
        }
        this.mDecorView.addView(this.mPolicyView, layoutParams);
    }

    public interface PolicyListener {

        void onContactClick();

        void onPolicyClose();

        void onPolicyOpen();

        void onPrivacyClick();

        void onTermsClick();
    }

}
