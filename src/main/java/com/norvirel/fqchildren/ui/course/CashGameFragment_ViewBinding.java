/*
 * Binds CashGameFragment's scroll view and title text view from a given root view and forwards
 * taps on the back icon to clickBackButton. The back icon has no fragment field; it is held here
 * only so unbind can detach its listener.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.MyScrollview;

public class CashGameFragment_ViewBinding implements Unbinder {
    private CashGameFragment target;

    private View view2131296712;

    @UiThread
    public CashGameFragment_ViewBinding(final CashGameFragment target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.frag_cash_game_scv, "field 'mScrollView'", MyScrollview.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_cash_game_back_iv, "method 'clickBackButton'");
        view2131296712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashGameFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.titleBg = null;

        view2131296712.setOnClickListener(null);
        view2131296712 = null;
    }
}
