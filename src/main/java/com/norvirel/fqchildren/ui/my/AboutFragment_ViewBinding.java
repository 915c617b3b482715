/*
 * Connects AboutFragment to its inflated views: the constructor looks up the title layout into
 * titleBg and routes clicks on the back arrow to clickBack, and unbind undoes both. The binding
 * holds the target and the arrow view only until unbind, which may run once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class AboutFragment_ViewBinding implements Unbinder {

    private AboutFragment target;

    private View backIv;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        target.titleBg = Utils.findRequiredViewAsType(source, R.id.frag_about_top_rl, "field 'titleBg'", RelativeLayout.class);
        backIv = Utils.findRequiredView(source, R.id.frag_about_back_iv, "method 'clickBack'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap does not run clickBack twice.
        backIv.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleBg = null;
            backIv.setOnClickListener(null);
            backIv = null;
        }
    }
}
