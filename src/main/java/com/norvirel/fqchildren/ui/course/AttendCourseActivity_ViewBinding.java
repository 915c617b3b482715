/*
 * Wires an AttendCourseActivity to its layout: it looks up each view the activity reads by id,
 * stores it in the activity's fields, and attaches click handlers that call stepOneNext,
 * stepTwoNext and finishApply. The binding keeps the target and the three clicked views, so unbind
 * can later null the fields and detach the listeners. Construction needs the activity's layout to
 * be set already, and unbind may run only once.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.CommonTabLayout;

public class AttendCourseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AttendCourseActivity target;

    /**
     * Kept only so unbind can remove the listener from this view; the other two view fields do the
     * same for their own buttons.
     */
    private View view2131296323;
    private View view2131296330;
    private View view2131296316;

    @UiThread
    public AttendCourseActivity_ViewBinding(AttendCourseActivity target) {
        // Searches the whole window from the decor view, so every id below must exist somewhere in
        // the activity's content once its layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendCourseActivity_ViewBinding(final AttendCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the named class; the
        // quoted text names the field in that error. The results are written straight into the
        // activity's fields.
        target.courseIv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_iv, "field 'courseIv'", ImageView.class);
        target.courseTitleTv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_title_tv, "field 'courseTitleTv'", TextView.class);
        target.courseDescTv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_desc_tv, "field 'courseDescTv'", TextView.class);
        target.stepOneRl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_rl, "field 'stepOneRl'", RelativeLayout.class);
        target.stepTwoRl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_two_rl, "field 'stepTwoRl'", RelativeLayout.class);
        target.stepThreeRl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_three_rl, "field 'stepThreeRl'", RelativeLayout.class);
        target.stepOneContentRl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_content_rl, "field 'stepOneContentRl'", RelativeLayout.class);
        target.stepTwoContentLl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_two_content_ll, "field 'stepTwoContentLl'", LinearLayout.class);
        target.stepThreeContentLl = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_three_content_ll, "field 'stepThreeContentLl'", LinearLayout.class);
        target.parentNameEt = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_parent_name_et, "field 'parentNameEt'", EditText.class);
        target.childNameEt = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_child_name_et, "field 'childNameEt'", EditText.class);
        target.childAgeEt = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_child_age_et, "field 'childAgeEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.act_attend_course_step_one_phone_et, "field 'phoneEt'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_attend_course_area_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.areaRcv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_area_rcv, "field 'areaRcv'", RecyclerView.class);
        target.cityRcv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_city_rcv, "field 'cityRcv'", RecyclerView.class);
        target.provinceRcv = Utils.findRequiredViewAsType(source, R.id.act_attend_course_province_rcv, "field 'provinceRcv'", RecyclerView.class);
        // The view with the id act_attend_course_location_tv is bound as a CheckBox, so the layout
        // must declare a CheckBox or a subclass there, or this lookup throws.
        target.locationCheckBox = Utils.findRequiredViewAsType(source, R.id.act_attend_course_location_tv, "field 'locationCheckBox'", CheckBox.class);
        // The same local variable is reused for each button. The view is stored in a field for
        // unbind, then given a debouncing listener that filters rapid repeat taps before calling
        // the activity method.
        view = Utils.findRequiredView(source, R.id.act_attend_course_step_one_next_tv, "method 'stepOneNext'");
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stepOneNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_attend_course_step_two_next_tv, "method 'stepTwoNext'");
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stepTwoNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_attend_course_finish_tv, "method 'finishApply'");
        view2131296316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishApply();
            }
        });
    }

    /**
     * Releases the activity's view references so they are not kept after the activity is done with
     * them; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AttendCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later unbind fails fast instead of running the
        // cleanup again.
        this.target = null;

        target.courseIv = null;
        target.courseTitleTv = null;
        target.courseDescTv = null;
        target.stepOneRl = null;
        target.stepTwoRl = null;
        target.stepThreeRl = null;
        target.stepOneContentRl = null;
        target.stepTwoContentLl = null;
        target.stepThreeContentLl = null;
        target.parentNameEt = null;
        target.childNameEt = null;
        target.childAgeEt = null;
        target.phoneEt = null;
        target.tabLayout = null;
        target.areaRcv = null;
        target.cityRcv = null;
        target.provinceRcv = null;
        target.locationCheckBox = null;

        // Removing each listener drops the anonymous class's captured reference to the activity.
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
    }
}
