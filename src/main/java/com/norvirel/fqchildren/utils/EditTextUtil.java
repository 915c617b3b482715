/*
 * Adds input filters to an EditText. One drops listed ASCII and full-width punctuation. One drops
 * whitespace, surrogate, other-symbol and private-use chars. One caps the length. addFilter
 * appends to the existing filter array, so earlier filters stay and run first.
 */
package com.norvirel.fqchildren.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters for an EditText. Each call adds its filter to those already set, so the calls
 * can be combined.
 */
public class EditTextUtil {

    /**
     * Matched against one char at a time; the escaped chars put a literal bracket, backslash and
     * quote into the class.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"～！＠＃￥％…＆＊（）—＋｜｛｝【】‘’；：“”。，、？《》·]");

    /**
     * Blocks punctuation and symbol characters such as "@", "#" and "，".
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null while every char passes, and returning null tells the framework
                // to keep the source unchanged. It is built only at the first blocked char: typing
                // "a@b" copies "a" at '@' and then appends 'b', giving "ab".
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (SPECIAL_CHARS.matcher(String.valueOf(c)).matches()) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                return kept;
            }
        });
    }

    /**
     * Blocks emoji, other pictographic symbols and whitespace.
     */
    public static void setEditTextInhibitInputSpeChats(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Each UTF-16 unit is checked on its own, so both halves of an emoji count as
                    // SURROGATE and are dropped together.
                    int type = Character.getType(c);
                    boolean blocked = Character.isWhitespace(c)
                            || type == Character.SURROGATE
                            || type == Character.OTHER_SYMBOL
                            || type == Character.PRIVATE_USE;
                    if (blocked) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                return kept;
            }
        });
    }

    /**
     * Limits the text to maxLength characters.
     */
    public static void setEditTextLengthLimit(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    /**
     * Calling a setter twice stacks two filters of the same kind. A second length limit with a
     * larger max does not lift the first, smaller one.
     */
    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
