/*
 * Binds the course fragment's refresh layout and recycler view from the inflated layout and nulls
 * them again on unbind. The binding holds its fragment only from construction until the single
 * allowed unbind call.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TutorCourseFragment_ViewBinding implements Unbinder {
    private TutorCourseFragment target;

    @UiThread
    public TutorCourseFragment_ViewBinding(TutorCourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type, so a layout change shows up at bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_tutor_course_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_tutor_course_rcv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorCourseFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
