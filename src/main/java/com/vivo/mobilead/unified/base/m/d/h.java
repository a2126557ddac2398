package com.vivo.mobilead.unified.base.m.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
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
    private d D;
    protected NativeText.VVLineHeightSpannableStringBuilder C;

    // attribute keys of the ad-specific properties
    private int o;
    private int p;
    private int q;
    private int r;
    private int s;
    private int t;
    private int u;
    private int v;

    private int E;
    private String w;
    private int x;
    private String y;
    private String z;
    private String A;
    private String B;
    // attributes
    private String a;
    private float j;
    private int e;
    private int b_3;
    private int m;
    private int c;
    private int k;
    private int l;
    private int d;
    private float i;
    private float h_3;
    private boolean g_3;
    private int f;
    public int n_2;

    @Override
    public void onParseValueFinished(float parentW) {
        super.onParseValueFinished(parentW);
        D.setClickArea(mClickArea);

        if (isRtl()) {
            mGravity = RtlHelper.resolveRtlGravity(mGravity);
        }
        D.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(n_2));
        if (m != -1) {
            D.setMaxEms(m);
        } else {
            if (k != Integer.MAX_VALUE) {
                D.setMaxWidth((int) (k * mScaleFactor));
            }
            if (l != Integer.MAX_VALUE) {
                D.setMaxHeight((int) (l * mScaleFactor));
            }
        }

        D.a(0, c * mScaleFactor);
        D.setBorderTopLeftRadius((int) (mBorderTopLeftRadius * mScaleFactor));
        D.setBorderTopRightRadius((int) (mBorderTopRightRadius * mScaleFactor));
        D.setBorderBottomLeftRadius((int) (mBorderBottomLeftRadius * mScaleFactor));
        D.setBorderBottomRightRadius((int) (mBorderBottomRightRadius * mScaleFactor));
        D.setTextColor(b_3);

        // font flags: 1 bold, 2 link, 4 underline, 8 strike-through
        int paintFlags = Paint.ANTI_ALIAS_FLAG;
        if ((d & 1) != 0)
            paintFlags |= Paint.FAKE_BOLD_TEXT_FLAG;
        if ((d & 8) != 0)
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;

        if ((d & 4) != 0)
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG;
        D.setPaintFlags(paintFlags);

        if ((d & 2) != 0) {
            D.a(null, 3);
        }

        if (e > 0) {
            D.setLines(e);
        }

        if (this.f >= 0) {
            D.setEllipsize(TextUtils.TruncateAt
                    .values()[this.f]);
        }

        // view gravity bits: 1 left, 2 right, 4 horizontal center, 8 top, 16 bottom, 32 vertical center
        int gravity = 0;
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
        D.setGravity(gravity);

        D.a(i, h_3);
        if (!TextUtils.isEmpty(a))
            setRealText(a);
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
                    a = value;
                ret = true;
            } else if (-675792745 == key) {
                // accepted without effect
                ret = true;
            } else if(-1003668786 == key) {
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
            } else if(o == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, o, value, 2);
                } else
                    w = value;
                ret = true;
            } else if(p == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, p, value, 2);
                }
                ret = true;
            }else if(q == key) {
                mViewCache.put(this, q, value, 3);
                ret = true;
            }else if(r == key) {
                mViewCache.put(this, r, value, 3);
                ret = true;
            }else if(s == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, s, value, 2);
                } else
                    y = value;
                ret = true;
            }else if(t == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, t, value, 2);
                } else
                    z = value;
                ret = true;
            }
            else if(u == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, u, value, 2);
                } else
                    A = value;
                ret = true;
            }
            else if(v == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, v, value, 2);
                } else
                    B = value;
                ret = true;
            }

        }
        return ret;
    }

    protected void setRealText(String text) {
        CharSequence result = text;
        if (g_3) {
            Spanned spanned = Html.fromHtml(text);
            result = spanned;
        }
        if (!Float.isNaN(j)) {
            if (C == null)
                C = new NativeText.VVLineHeightSpannableStringBuilder();
            C.setContent(result, j
                    * mScaleFactor);
            D.setText(C);
        } else
            D.setText(result);
    }

    public void a(int position) {
        this.E = position;
    }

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
        int materialModel = com.vivo.mobilead.util.g.a(context,adInfo);
        String text = "";
        if(materialModel == 1){
            text = y;
        }else if(materialModel == 2){
            text = z;
        }else if(materialModel == 3){
            com.vivo.ad.model.e adMaterialInfo = adInfo.c();
            if(com.vivo.mobilead.util.g.a(adMaterialInfo) && adMaterialInfo != null){
                // 优先取 htmlStr，为空时取默认文案
                String htmlStr = adMaterialInfo.D();
                text = !TextUtils.isEmpty(htmlStr)?htmlStr:text;
            }
            if(com.vivo.advv.TextUtils.isEmpty(text)){
                text = A;
            }
        }else if(materialModel == 4){
            text = B;
        }
        this.a = text;
        String url = this.w;
        int color = this.x;
        if(color == 0){
            color = com.vivo.mobilead.util.n.a("");
        }
        if(!com.vivo.advv.TextUtils.isEmpty(url)){
            final int defaultColor = color;
            com.vivo.mobilead.util.p1.a.b.b().a(url, new com.vivo.mobilead.util.p1.a.c.b() {
                @Override
                public void a(String url, Bitmap bitmap) {
                    super.a(url, bitmap);
                    h.this.D.setTvBg(0);
                    h.this.D.setPicBg(bitmap);
                }

                @Override
                public void a(String url, byte[] bytes, File file) {
                    super.a(url, bytes, file);
                    h.this.D.setTvBg(0);
                    h.this.D.a(bytes, file);
                }

                @Override
                public void a(VivoAdError code) {
                    //失败后加载默认色
                    h.this.D.setTvBg(defaultColor);
                }
            });
        }else{
            D.setTvBg(color);
        }
        //获取替换文案
        b0 photoVirtual = v0.c(mContext.forViewConstruction(), adInfo, E, 1);
        if (photoVirtual != null && !com.vivo.advv.TextUtils.isEmpty(photoVirtual.a())) {
            setRealText(photoVirtual.a());
        } else {
            setRealText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    @Override
    protected boolean setRPAttribute(int key, int value) {
        boolean ret = super.setRPAttribute(key, value);
        if (!ret) {
            if (-515807685 == key) {
                j = rp2px(value);
                ret = true;
            } else if (-1003668786 == key) {
                c = rp2px(value);
                ret = true;
            } else if (400381634 == key) {
                k = rp2px(value);
                ret = true;
            } else if (-906066005 == key) {
                l = rp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    protected boolean setRPAttribute(int key, float value) {
        boolean ret = super.setRPAttribute(key, value);
        if (!ret) {
            if (-515807685 == key) {
                j = rp2px(value);
                ret = true;
            } else if (-1003668786 == key) {
                c = rp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    protected boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key, value);
        if (!ret) {
            if (-1003668786 == key) {
                c = Utils.dp2px(value);
                ret = true;
            } else if (-1063571914 == key) {
                b_3 = value;
                ret = true;
            } else if (-1048634236 == key) {
                d = value;
                ret = true;
            } else if (102977279 == key) {
                e = value;
                ret = true;
            } else if (1554823821 == key) {
                f = value;
                ret = true;
            } else if (506010071 == key) {
                g_3 = value > 0;
                ret = true;
            } else if (-667362093 == key) {
                h_3 = value;
                ret = true;
            } else if (-1118334530 == key) {
                i = value;
                ret = true;
            } else if (390232059 == key) {
                D.setMaxLines(value);
                ret = true;
            } else if(-515807685 == key) {
                j = Utils.dp2px(value);
                ret = true;
            } else if(400381634 == key) {
                k = Utils.dp2px(value);
                ret = true;
            } else if(-906066005 == key) {
                l = Utils.dp2px(value);
                ret = true;
            } else if(-1081163577 == key) {
                m = value;
                ret = true;
            } else if(-1877911644 == key) {
                n_2 = value;
                ret = true;
            } else if(q == key) {
                x = value;
                ret = true;
            }else if(r == key) {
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
                c = Utils.dp2px(Math.round(value));
                ret = true;
            } else if (-667362093 == key) {
                h_3 = value;
                ret = true;
            } else if (-1118334530 == key) {
                i = value;
                ret = true;
            } else if (506010071 == key) {
                g_3 = value > 0;
                ret = true;
            } else if(-515807685 == key) {
                j = Utils.dp2px(value);
                ret = true;
            }
        }
        return ret;
    }

    public h(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        D = new d(context.forViewConstruction());
        m = -1;
        k = Integer.MAX_VALUE;
        l = Integer.MAX_VALUE;
        j = Float.NaN;
        f = -1;
        o = "bgPicUrl".hashCode();
        p = "bgPicUrl2".hashCode();
        q = "bgColor".hashCode();
        r = "bgColor2".hashCode();
        s = "materialText1".hashCode();
        t = "materialText2".hashCode();
        u = "materialText3".hashCode();
        v = "materialText4".hashCode();
    }
}
