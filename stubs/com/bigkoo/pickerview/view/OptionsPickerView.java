// Stand-in for Android-PickerView 4.x OptionsPickerView: an AlertDialog listing the options; OK
// hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.options = optionsItems;
    }

    /**
     * The options appear as a single-choice AlertDialog list rather than PickerView's scroll
     * wheels, with the first item preselected each time. Pressing OK on an empty list calls no
     * listener.
     */
    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        final int[] checked = {0};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && checked[0] < options.size()) {
                            View v = ((AlertDialog) dialog).getListView();
                            listener.onOptionsSelect(checked[0], 0, 0, v);
                        }
                    }
                })
                .show();
    }
}
