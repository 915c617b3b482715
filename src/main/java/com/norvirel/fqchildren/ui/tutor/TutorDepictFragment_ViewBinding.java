/*
 * Binds the depict fragment's three text views and three edit icons, and sends each icon's click
 * to the fragment's clickListener through a debouncing listener. The icon views are also kept in
 * this binding's own fields, so unbind can still detach their listeners after the fragment's
 * fields are nulled. The binding holds its fragment from construction until one unbind call.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class TutorDepictFragment_ViewBinding implements Unbinder {
    private TutorDepictFragment target;

    /**
     * These three fields exist only so unbind can reach the clickable views and remove their
     * listeners.
     */
    private View depictView;
    private View empiricEditView;
    private View expertView;

    @UiThread
    public TutorDepictFragment_ViewBinding(final TutorDepictFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.depictTv = Utils.findRequiredViewAsType(source, R.id.frag_tutor_depict_tv, "field 'depictTv'", TextView.class);
        // This view serves both a field and a click method, so it is found untyped first with a
        // message naming both, and castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.frag_tutor_depict_iv, "field 'editDepictIv' and method 'clickListener'");
        target.editDepictIv = Utils.castView(view, R.id.frag_tutor_depict_iv, "field 'editDepictIv'", ImageView.class);
        depictView = view;
        // A DebouncingOnClickListener ignores a click that follows another before the debounce
        // resets, so a quick double tap does not start two edits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the fragment's switch
                // on the view id decides what happens.
                target.clickListener(p0);
            }
        });
        target.empiricTv = Utils.findRequiredViewAsType(source, R.id.frag_tutor_empiric_tv, "field 'empiricTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_tutor_empiric_edit_iv, "field 'editEmpiricIv' and method 'clickListener'");
        target.editEmpiricIv = Utils.castView(view, R.id.frag_tutor_empiric_edit_iv, "field 'editEmpiricIv'", ImageView.class);
        empiricEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.expertTv = Utils.findRequiredViewAsType(source, R.id.frag_tutor_expert_tv, "field 'expertTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_tutor_expert_iv, "field 'editExpertIv' and method 'clickListener'");
        target.editExpertIv = Utils.castView(view, R.id.frag_tutor_expert_iv, "field 'editExpertIv'", ImageView.class);
        expertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorDepictFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depictTv = null;
        target.editDepictIv = null;
        target.empiricTv = null;
        target.editEmpiricIv = null;
        target.expertTv = null;
        target.editExpertIv = null;

        // Listeners are removed from the kept views because the fragment's own fields are already
        // null; this drops the listeners' references to the fragment.
        depictView.setOnClickListener(null);
        depictView = null;
        empiricEditView.setOnClickListener(null);
        empiricEditView = null;
        expertView.setOnClickListener(null);
        expertView = null;
    }
}
