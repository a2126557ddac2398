// Stand-in for vivo's template engine (advv): its text builder that gives every line a fixed height.
package com.vivo.advv.vaf.virtualview.view.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public class NativeText {
    public static class VVLineHeightSpannableStringBuilder extends SpannableStringBuilder {
        public void setContent(CharSequence content, float lineHeight) {
            clear();
            clearSpans();
            append(content);
            int height = Math.round(lineHeight);
            setSpan((LineHeightSpan) (text, start, end, spanStartV, v, fm) -> {
                int extra = height - (fm.descent - fm.ascent);
                fm.descent += extra;
                fm.bottom = fm.descent;
            }, 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
