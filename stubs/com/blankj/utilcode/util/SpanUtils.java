// Stand-in for AndroidUtilCode SpanUtils: builds styled text; each setter styles the last appended piece.
package com.blankj.utilcode.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;

public final class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence pending;
    private int foregroundColor;
    private boolean hasForegroundColor;
    private Layout.Alignment alignment;

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        flush();
        pending = text;
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        flush();
        pending = text + "\n";
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment align) {
        alignment = align;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        if (pending == null) {
            return;
        }
        int start = builder.length();
        builder.append(pending);
        int end = builder.length();
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (alignment != null) {
            builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pending = null;
        hasForegroundColor = false;
        alignment = null;
    }
}
