/*
 * Renders ad text in a native widget d as a node of a virtual view tree. Template attributes
 * arrive through the string, int, float and rp setters, which store values in fields or defer
 * expression values to the view cache. onParseValueFinished then pushes scaled sizes, paint flags,
 * gravity, spacing and text into the widget through setRealText. For a concrete ad, a(int) records
 * a position, and a(adInfo) picks one of four material texts by a material mode computed from the
 * ad, sets a picture or color background, and shows a replacement text when one exists for that
 * position.
 */
package com.vivo.mobilead.unified.base.m.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;

import com.vivo.ad.model.b0;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.Helper.RtlHelper;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.v0;

import java.io.File;

public class h extends NativeViewBase {
    /**
     * Native widget that every setter and onParseValueFinished write to; created in the
     * constructor from the context's construction context.
     */
    private d mTextView;
    /**
     * Created lazily by setRealText the first time a line height is set, then reused for every
     * later text.
     */
    protected NativeText.VVLineHeightSpannableStringBuilder mLineHeightBuilder;

    // attribute keys of the ad-specific properties
    private int mBgPicUrlKey;
    /**
     * Like the key above, each of these holds the hash code of an attribute name, computed in the
     * constructor and matched by if-chains in the setters.
     */
    private int mBgPicUrl2Key;
    private int mBgColorKey;
    private int mBgColor2Key;
    private int mMaterialText1Key;
    private int mMaterialText2Key;
    private int mMaterialText3Key;
    private int mMaterialText4Key;

    /**
     * Set by a(int) and passed to the replacement text lookup in a(adInfo).
     */
    private int mPosition;
    /**
     * Only a literal value is kept here; an expression value goes to the view cache instead and
     * leaves this field unchanged.
     */
    private String mBgPicUrl;
    /**
     * Zero counts as unset: a(adInfo) then replaces it with the color returned by n.a.
     */
    private int mBgColor;
    /**
     * One of these four is picked by the material mode in a(adInfo).
     */
    private String mMaterialText1;
    private String mMaterialText2;
    private String mMaterialText3;
    private String mMaterialText4;
    // attributes
    private String mText;
    /**
     * NaN means no line height; the constructor sets it and setRealText tests it.
     */
    private float mLineHeight;
    private int mLines;
    private int mTextColor;
    /**
     * -1 means unset; when set, it overrides max width and max height in onParseValueFinished.
     */
    private int mMaxEms;
    private int mTextSize;
    /**
     * Integer.MAX_VALUE here and in mMaxHeight means no limit is applied.
     */
    private int mMaxWidth;
    private int mMaxHeight;
    /**
     * Bit set read in onParseValueFinished; for example 9 gives bold plus strike-through.
     */
    private int mTextStyle;
    private float mLineSpaceExtra;
    private float mLineSpaceMultiplier;
    private boolean mSupportHtmlStyle;
    /**
     * Index into TextUtils.TruncateAt.values(); -1 leaves ellipsizing untouched.
     */
    private int mEllipsize;
    /**
     * Index into ImageBase.IMAGE_SCALE_TYPE; defaults to 0.
     */
    public int mScaleType;

    /**
     * Runs once all attributes are parsed and copies them into the widget, scaling pixel sizes by
     * mScaleFactor; for example a max width of 100 with scale 1.5 becomes 150.
     */
    @Override
    public void onParseValueFinished(float parentW) {
        super.onParseValueFinished(parentW);
        mTextView.setClickArea(mClickArea);

        // Gravity is mirrored for right-to-left layouts before its bits are mapped below.
        if (isRtl()) {
            mGravity = RtlHelper.resolveRtlGravity(mGravity);
        }
        mTextView.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(mScaleType));
        // Max ems wins: max width and height are only applied when no ems limit was set.
        if (mMaxEms != -1) {
            mTextView.setMaxEms(mMaxEms);
        } else {
            if (mMaxWidth != Integer.MAX_VALUE) {
                mTextView.setMaxWidth((int) (mMaxWidth * mScaleFactor));
            }
            if (mMaxHeight != Integer.MAX_VALUE) {
                mTextView.setMaxHeight((int) (mMaxHeight * mScaleFactor));
            }
        }

        mTextView.a(0, mTextSize * mScaleFactor);
        mTextView.setBorderTopLeftRadius((int) (mBorderTopLeftRadius * mScaleFactor));
        mTextView.setBorderTopRightRadius((int) (mBorderTopRightRadius * mScaleFactor));
        mTextView.setBorderBottomLeftRadius((int) (mBorderBottomLeftRadius * mScaleFactor));
        mTextView.setBorderBottomRightRadius((int) (mBorderBottomRightRadius * mScaleFactor));
        mTextView.setTextColor(mTextColor);

        // font flags: 1 bold, 2 link, 4 underline, 8 strike-through
        int paintFlags = Paint.ANTI_ALIAS_FLAG;
        if ((mTextStyle & 1) != 0)
            paintFlags |= Paint.FAKE_BOLD_TEXT_FLAG;
        if ((mTextStyle & 8) != 0)
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;

        if ((mTextStyle & 4) != 0)
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG;
        mTextView.setPaintFlags(paintFlags);

        // Bit 2 sets no paint flag; it triggers a separate widget call instead.
        if ((mTextStyle & 2) != 0) {
            mTextView.a(null, 3);
        }

        // Zero or a negative value keeps the widget's default line count.
        if (mLines > 0) {
            mTextView.setLines(mLines);
        }

        // Values map to START, MIDDLE, END and MARQUEE in that order, so 2 gives END.
        if (this.mEllipsize >= 0) {
            mTextView.setEllipsize(TextUtils.TruncateAt
                    .values()[this.mEllipsize]);
        }

        // view gravity bits: 1 left, 2 right, 4 horizontal center, 8 top, 16 bottom, 32 vertical center
        int gravity = 0;
        // Within each axis only the first matching bit counts, so left beats right and center; for
        // example 0x24 gives CENTER_HORIZONTAL plus CENTER_VERTICAL, and 0 gives no gravity.
        if ((mGravity & 1) != 0) {
            gravity |= Gravity.LEFT;
        } else if ((mGravity & 2) != 0) {
            gravity |= Gravity.RIGHT;
        } else if ((mGravity & 4) != 0) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }

        if ((mGravity & 8) != 0) {
            gravity |= Gravity.TOP;
        } else if ((mGravity & 0x10) != 0) {
            gravity |= Gravity.BOTTOM;
        } else if ((mGravity & 0x20) != 0) {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        mTextView.setGravity(gravity);

        mTextView.a(mLineSpaceExtra, mLineSpaceMultiplier);
        // Null or empty text becomes an empty string, so the widget always gets a non-null value.
        // If a(adInfo) ran earlier, mText holds its material text, which replaces any replacement
        // text it showed.
        if (!TextUtils.isEmpty(mText))
            setRealText(mText);
        else
            setRealText("");
    }

    @Override
    protected boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        if (!ret) {
            if (3556653 == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, 3556653, value,
                            2);
                } else
                    mText = value;
                ret = true;
            } else if (-675792745 == key) {
                // accepted without effect
                ret = true;
            } else if(-1003668786 == key) {
                // This key and the next three are the ones the numeric setters use for text size,
                // color, style and line height; in string form they always go to the view cache,
                // literal or not, with type codes 1, 3, 8 and 1.
                mViewCache.put(this, -1003668786, value, 1);
                ret = true;
            } else if(-1063571914 == key) {
                mViewCache.put(this, -1063571914, value, 3);
                ret = true;
            } else if(-1048634236 == key) {
                mViewCache.put(this, -1048634236, value, 8);
                ret = true;
            } else if(-515807685 == key) {
                mViewCache.put(this, -515807685, value, 1);
                ret = true;
            } else if(mBgPicUrlKey == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mBgPicUrlKey, value, 2);
                } else
                    mBgPicUrl = value;
                ret = true;
            } else if(mBgPicUrl2Key == key) {
                // A literal second picture URL is accepted but not stored.
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mBgPicUrl2Key, value, 2);
                }
                ret = true;
            }else if(mBgColorKey == key) {
                // Background colors in string form are always cached, with the same type code 3 as
                // the text color.
                mViewCache.put(this, mBgColorKey, value, 3);
                ret = true;
            }else if(mBgColor2Key == key) {
                mViewCache.put(this, mBgColor2Key, value, 3);
                ret = true;
            }else if(mMaterialText1Key == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mMaterialText1Key, value, 2);
                } else
                    mMaterialText1 = value;
                ret = true;
            }else if(mMaterialText2Key == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mMaterialText2Key, value, 2);
                } else
                    mMaterialText2 = value;
                ret = true;
            }
            else if(mMaterialText3Key == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mMaterialText3Key, value, 2);
                } else
                    mMaterialText3 = value;
                ret = true;
            }
            else if(mMaterialText4Key == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, mMaterialText4Key, value, 2);
                } else
                    mMaterialText4 = value;
                ret = true;
            }

        }
        return ret;
    }

    /**
     * Parses HTML first when enabled, then wraps the result with the scaled line height when one
     * is set; for example a line height of 20 with scale 2 gives 40.
     */
    protected void setRealText(String text) {
        CharSequence result = text;
        if (mSupportHtmlStyle) {
            result = Html.fromHtml(text);
        }
        if (!Float.isNaN(mLineHeight)) {
            if (mLineHeightBuilder == null)
                mLineHeightBuilder = new NativeText.VVLineHeightSpannableStringBuilder();
            mLineHeightBuilder.setContent(result, mLineHeight
                    * mScaleFactor);
            mTextView.setText(mLineHeightBuilder);
        } else
            mTextView.setText(result);
    }

    /**
     * Must be called before a(adInfo) for the position to reach the replacement lookup.
     */
    public void a(int position) {
        this.mPosition = position;
    }

    /**
     * Returns without changing anything when the ad, the view context or its construction context
     * is null; otherwise it sets mText, loads the background and shows the text.
     */
    public void a(com.vivo.ad.model.b adInfo) {
        if(adInfo == null){
            return;
        }
        VafContext vafContext = mContext;
        if(vafContext == null){
            return;
        }
        Context context = vafContext.forViewConstruction();
        if(context == null){
            return;
        }
        // Modes 1, 2 and 4 pick a material text directly, mode 3 prefers the ad material's own
        // text, and any other mode leaves the text empty.
        int materialModel = com.vivo.mobilead.util.g.a(context,adInfo);
        String text = "";
        if(materialModel == 1){
            text = mMaterialText1;
        }else if(materialModel == 2){
            text = mMaterialText2;
        }else if(materialModel == 3){
            com.vivo.ad.model.e adMaterialInfo = adInfo.c();
            if(com.vivo.mobilead.util.g.a(adMaterialInfo) && adMaterialInfo != null){
                // 优先取 htmlStr，为空时取默认文案
                String htmlStr = adMaterialInfo.D();
                text = !TextUtils.isEmpty(htmlStr)?htmlStr:text;
            }
            // Falls back to the third material text when the ad material gave none or failed the
            // check.
            if(com.vivo.advv.TextUtils.isEmpty(text)){
                text = mMaterialText3;
            }
        }else if(materialModel == 4){
            text = mMaterialText4;
        }
        this.mText = text;
        String url = this.mBgPicUrl;
        int color = this.mBgColor;
        // Zero is treated as unset and replaced.
        if(color == 0){
            color = com.vivo.mobilead.util.n.a("");
        }
        // With a URL the picture loads asynchronously, and the color is used only if loading
        // fails; copying it into a final local lets the callback read it.
        if(!com.vivo.advv.TextUtils.isEmpty(url)){
            final int defaultColor = color;
            com.vivo.mobilead.util.p1.a.b.b().a(url, new com.vivo.mobilead.util.p1.a.c.b() {
                @Override
                public void a(String url, Bitmap bitmap) {
                    super.a(url, bitmap);
                    h.this.mTextView.setTvBg(0);
                    h.this.mTextView.setPicBg(bitmap);
                }

                @Override
                public void a(String url, byte[] bytes, File file) {
                    super.a(url, bytes, file);
                    h.this.mTextView.setTvBg(0);
                    h.this.mTextView.a(bytes, file);
                }

                @Override
                public void a(VivoAdError code) {
                    //失败后加载默认色
                    h.this.mTextView.setTvBg(defaultColor);
                }
            });
        }else{
            mTextView.setTvBg(color);
        }
        //获取替换文案
        b0 photoVirtual = v0.c(mContext.forViewConstruction(), adInfo, mPosition, 1);
        if (photoVirtual != null && !com.vivo.advv.TextUtils.isEmpty(photoVirtual.a())) {
            setRealText(photoVirtual.a());
        } else {
            setRealText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    @Override
    protected boolean setRPAttribute(int key, int value) {
        // Takes values in rp units and converts them with rp2px for line height, text size, max
        // width and max height.
        boolean ret = super.setRPAttribute(key, value);
        if (!ret) {
            if (-515807685 == key) {
                mLineHeight = rp2px(value);
                ret = true;
            } else if (-1003668786 == key) {
                mTextSize = rp2px(value);
                ret = true;
            } else if (400381634 == key) {
                mMaxWidth = rp2px(value);
                ret = true;
            } else if (-906066005 == key) {
                mMaxHeight = rp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    protected boolean setRPAttribute(int key, float value) {
        // The float form covers only line height and text size.
        boolean ret = super.setRPAttribute(key, value);
        if (!ret) {
            if (-515807685 == key) {
                mLineHeight = rp2px(value);
                ret = true;
            } else if (-1003668786 == key) {
                mTextSize = rp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    protected boolean setAttribute(int key, int value) {
        // Sizes go through Utils.dp2px and the rest are stored as given, except max lines, which
        // goes to the widget at once instead of through a field.
        boolean ret = super.setAttribute(key, value);
        if (!ret) {
            if (-1003668786 == key) {
                mTextSize = Utils.dp2px(value);
                ret = true;
            } else if (-1063571914 == key) {
                mTextColor = value;
                ret = true;
            } else if (-1048634236 == key) {
                mTextStyle = value;
                ret = true;
            } else if (102977279 == key) {
                mLines = value;
                ret = true;
            } else if (1554823821 == key) {
                mEllipsize = value;
                ret = true;
            } else if (506010071 == key) {
                // Any positive value enables HTML parsing.
                mSupportHtmlStyle = value > 0;
                ret = true;
            } else if (-667362093 == key) {
                mLineSpaceMultiplier = value;
                ret = true;
            } else if (-1118334530 == key) {
                mLineSpaceExtra = value;
                ret = true;
            } else if (390232059 == key) {
                mTextView.setMaxLines(value);
                ret = true;
            } else if(-515807685 == key) {
                mLineHeight = Utils.dp2px(value);
                ret = true;
            } else if(400381634 == key) {
                mMaxWidth = Utils.dp2px(value);
                ret = true;
            } else if(-906066005 == key) {
                mMaxHeight = Utils.dp2px(value);
                ret = true;
            } else if(-1081163577 == key) {
                mMaxEms = value;
                ret = true;
            } else if(-1877911644 == key) {
                mScaleType = value;
                ret = true;
            } else if(mBgColorKey == key) {
                mBgColor = value;
                ret = true;
            }else if(mBgColor2Key == key) {
                // Accepted but ignored.
                ret = true;
            }
        }
        return ret;
    }

    @Override
    protected boolean setAttribute(int key, float value) {
        boolean ret = super.setAttribute(key, value);
        if (!ret) {
            if (-1003668786 == key) {
                // Text size is rounded before conversion, so 14.6 becomes dp2px(15); line height
                // below converts the float directly.
                mTextSize = Utils.dp2px(Math.round(value));
                ret = true;
            } else if (-667362093 == key) {
                mLineSpaceMultiplier = value;
                ret = true;
            } else if (-1118334530 == key) {
                mLineSpaceExtra = value;
                ret = true;
            } else if (506010071 == key) {
                mSupportHtmlStyle = value > 0;
                ret = true;
            } else if(-515807685 == key) {
                mLineHeight = Utils.dp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    public h(VafContext context, ViewCache viewCache) {
        // Sentinel defaults mark limits, line height and ellipsizing as unset until a setter runs;
        // the keys are the hash codes of the attribute names.
        super(context, viewCache);
        mTextView = new d(context.forViewConstruction());
        mMaxEms = -1;
        mMaxWidth = Integer.MAX_VALUE;
        mMaxHeight = Integer.MAX_VALUE;
        mLineHeight = Float.NaN;
        mEllipsize = -1;
        mBgPicUrlKey = "bgPicUrl".hashCode();
        mBgPicUrl2Key = "bgPicUrl2".hashCode();
        mBgColorKey = "bgColor".hashCode();
        mBgColor2Key = "bgColor2".hashCode();
        mMaterialText1Key = "materialText1".hashCode();
        mMaterialText2Key = "materialText2".hashCode();
        mMaterialText3Key = "materialText3".hashCode();
        mMaterialText4Key = "materialText4".hashCode();
    }
}
