// Stand-in for NiceSpinner: a TextView showing the selected item; a click opens a ListPopupWindow
// of the items, and choosing one selects it and reports it to the item click listener.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private SpinnerTextFormatter mSpinnerTextFormatter;
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void attachDataSource(List<String> list) {
        mItems = list;
        mSelectedIndex = 0;
        showSelected();
    }

    public void setSelectedIndex(int position) {
        // An out-of-range position is silently ignored here, whereas the library's NiceSpinner
        // throws IllegalArgumentException.
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            showSelected();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter spinnerTextFormatter) {
        mSpinnerTextFormatter = spinnerTextFormatter;
        showSelected();
    }

    private CharSequence formatted(String item) {
        if (mSpinnerTextFormatter != null) {
            CharSequence text = mSpinnerTextFormatter.format(item);
            if (text != null) {
                return text;
            }
        }
        return item;
    }

    private void showSelected() {
        if (mSelectedIndex >= 0 && mSelectedIndex < mItems.size()) {
            setText(formatted(mItems.get(mSelectedIndex)));
        } else {
            setText("");
        }
    }

    private void showDropDown() {
        if (mItems.isEmpty()) {
            return;
        }
        // The popup here lists every item, the selected one included, so a clicked position maps
        // straight to mItems; the library leaves the selected item out of its dropdown and shifts
        // later positions by one.
        List<CharSequence> shown = new ArrayList<>();
        for (String item : mItems) {
            shown.add(formatted(item));
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, shown));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedIndex = position;
                showSelected();
                mPopup.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        mPopup.show();
    }
}
