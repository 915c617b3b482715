package com.norvirel.fqchildren.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;

/**
 * Builds HTML for Html.fromHtml that puts a drawable resource in front of a text. The image's
 * src is the resource id, which the matching ImageGetter turns back into the drawable.
 */
public class SpliceStringUtil {

    /**
     * The icon, two spaces, then text.
     */
    public static String descString(String text, int drawableRes) {
        return "<img src=\"" + drawableRes + "\"/>&nbsp;&nbsp;" + toHtml(text);
    }

    /**
     * The icon, one space, then text.
     */
    public static String descString2(String text, int drawableRes) {
        return "<img src=\"" + drawableRes + "\"/>&nbsp;" + toHtml(text);
    }

    /**
     * Loads each image's resource id at the drawable's own size.
     */
    public static Html.ImageGetter getImageGetterInstance(final Context context) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(source));
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                return drawable;
            }
        };
    }

    /**
     * Loads each image's resource id at widthDp by heightDp.
     */
    public static Html.ImageGetter getImageGetterInstance2(final Context context, final int widthDp, final int heightDp) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(source));
                if (drawable != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    drawable.setBounds(0, 0, Math.round(widthDp * density), Math.round(heightDp * density));
                }
                return drawable;
            }
        };
    }

    /**
     * Escapes text for HTML and keeps its line breaks.
     */
    private static String toHtml(String text) {
        return TextUtils.htmlEncode(text).replace("\n", "<br/>");
    }
}
