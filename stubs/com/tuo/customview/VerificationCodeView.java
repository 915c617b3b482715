// Stand-in for VerificationCodeView (com.tuo.customview): six digit boxes fed by one hidden EditText;
// a full code calls inputComplete(), deleting a digit calls deleteContent().
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    /**
     * Six boxes and a fixed look are used here, and XML attributes are not read, unlike the
     * library view, which takes its box count and styling from attributes.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mInputCompleteListener;
    private boolean mClearing;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (4 * density + 0.5f);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) (density + 0.5f), Color.GRAY);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density + 0.5f), 1f);
            lp.setMargins(margin, 0, margin, 0);
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Transparent input over the boxes; it takes the keyboard and the taps.
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                boolean deleted = length < before;
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < length ? String.valueOf(s.charAt(i)) : "");
                }
                if (mInputCompleteListener == null || mClearing) {
                    return;
                }
                if (deleted) {
                    mInputCompleteListener.deleteContent();
                } else if (length == CODE_LENGTH) {
                    mInputCompleteListener.inputComplete();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.requestFocus();
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public void clearInputContent() {
        mClearing = true;
        mEditText.setText("");
        mClearing = false;
    }
}
