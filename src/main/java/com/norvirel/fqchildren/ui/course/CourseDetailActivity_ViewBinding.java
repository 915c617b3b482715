/*
 * Binds CourseDetailActivity's views from a root view into the activity's fields. It routes taps
 * on the back icon and on the signup text view to the activity's single addClickListener handler,
 * which tells them apart by view id. The two clicked views are kept here so unbind can detach
 * their listeners and release the activity. Construction needs the activity's layout to be set
 * already, and unbind can run only once.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.MyScrollview;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    private CourseDetailActivity target;

    private View view2131296356;
    private View view2131296357;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.act_course_detail_scv, "field 'scrollView'", MyScrollview.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.act_course_detail_top_rl, "field 'titleBg'", RelativeLayout.class);
        target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_top_title_tv, "field 'topTitleTv'", TextView.class);
        target.courseIv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_iv, "field 'courseIv'", ImageView.class);
        target.courseTitleTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_title_tv, "field 'courseTitleTv'", TextView.class);
        target.courseDescTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_desc_tv, "field 'courseDescTv'", TextView.class);
        target.courseDepictTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_depict_tv, "field 'courseDepictTv'", TextView.class);
        target.crowdTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_crowd_tv, "field 'crowdTv'", TextView.class);
        target.bmcountTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_bmcount_tv, "field 'bmcountTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_countdown_day_tv, "field 'dayTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_course_detail_countdown_time_tv, "field 'timeTv'", TextView.class);
        // The signup view is both a bound field and a click target. It is looked up once as a
        // plain View, then cast for the field, and castView throws if it is not a TextView. The
        // same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.act_course_detail_bm_tv, "field 'bmTv' and method 'addClickListener'");
        target.bmTv = Utils.castView(view, R.id.act_course_detail_bm_tv, "field 'bmTv'", TextView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so addClickListener can switch on its id.
                target.addClickListener(p0);
            }
        });
        target.outlineParentLl = Utils.findRequiredViewAsType(source, R.id.act_course_detail_outline_parent_ll, "field 'outlineParentLl'", LinearLayout.class);
        target.outlineLl = Utils.findRequiredViewAsType(source, R.id.act_course_detail_outline_ll, "field 'outlineLl'", LinearLayout.class);
        // The back icon has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.act_course_detail_back_iv, "method 'addClickListener'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.titleBg = null;
        target.topTitleTv = null;
        target.courseIv = null;
        target.courseTitleTv = null;
        target.courseDescTv = null;
        target.courseDepictTv = null;
        target.crowdTv = null;
        target.bmcountTv = null;
        target.dayTv = null;
        target.timeTv = null;
        target.bmTv = null;
        target.outlineParentLl = null;
        target.outlineLl = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, which
        // the two views would otherwise keep.
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
