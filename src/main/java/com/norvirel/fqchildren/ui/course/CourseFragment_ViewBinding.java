/*
 * Binds the views of a CourseFragment layout to the fragment's fields and routes clicks on 13
 * views to three fragment handlers, then undoes all of it in unbind. The constructor runs on the
 * UI thread with source as an inflated root that must contain every listed id. Each lookup is
 * required, so one missing id or wrong widget type stops the bind with an exception naming the
 * field or method involved. The 13 stored click views exist so unbind can detach their listeners.
 * unbind clears the fragment's fields and those listeners and works only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CourseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled and whose handlers are called; unbind sets it to null,
     * which is also how a repeated unbind is detected.
     */
    private CourseFragment target;

    /**
     * Each of these views has a listener installed by the constructor and is kept only so unbind
     * can remove it; search, scan and the three more views have no fragment field, so this is the
     * only reference to them.
     */
    private View tempNavClick;
    private View navClick1;
    private View navClick2;
    private View navClick3;
    private View homeItemClick1;
    private View homeItemClick2;
    private View homeItemClick3;
    private View homeItemClick4;
    private View searchClick;
    private View scanClick;
    private View more1Click;
    private View more2Click;
    private View more3Click;

    /**
     * Lookups run strictly in order, and the description string only shows up in the exception
     * message. If a lookup fails partway, fields assigned before it stay set on the fragment while
     * later ones and all later listeners are missing.
     */
    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_course_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.frag_course_top_rl, "field 'titleBg'", RelativeLayout.class);
        target.myScrollview = Utils.findRequiredViewAsType(source, R.id.frag_course_scrollview, "field 'myScrollview'", MyScrollview.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.frag_course_content_ll, "field 'contentLl'", LinearLayout.class);

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.frag_course_banner, "field 'mBanner'", Banner.class);
        // A view that needs both a field and a click handler is found once as a plain View. It is
        // cast for the typed field, and the uncast reference is kept for the listener and for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.frag_course_nav_tmp, "field 'tempNavLl' and method 'addClickListener1'");
        target.tempNavLl = Utils.castView(view, R.id.frag_course_nav_tmp, "field 'tempNavLl'", LinearLayout.class);
        tempNavClick = view;
        // The listener passes the clicked view to the fragment, so a handler shared by several
        // views receives which one was tapped. DebouncingOnClickListener drops a click that
        // arrives before the library re-enables clicks on the next main-thread post, so a fast
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        // The three navigation entries share addClickListener1 with frag_course_nav_tmp, search
        // and scan. The image and text inside each entry are bound as fields with no listener of
        // their own.
        view = Utils.findRequiredView(source, R.id.frag_course_nav_1, "field 'navigationLl1' and method 'addClickListener1'");
        target.navigationLl1 = Utils.castView(view, R.id.frag_course_nav_1, "field 'navigationLl1'", LinearLayout.class);
        navClick1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        target.navIV1 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_1_iv, "field 'navIV1'", ImageView.class);
        target.navITV1 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_1_tv, "field 'navITV1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_course_nav_2, "field 'navigationLl2' and method 'addClickListener1'");
        target.navigationLl2 = Utils.castView(view, R.id.frag_course_nav_2, "field 'navigationLl2'", LinearLayout.class);
        navClick2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        target.navIV2 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_2_iv, "field 'navIV2'", ImageView.class);
        target.navITV2 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_2_tv, "field 'navITV2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_course_nav_3, "field 'navigationLl3' and method 'addClickListener1'");
        target.navigationLl3 = Utils.castView(view, R.id.frag_course_nav_3, "field 'navigationLl3'", LinearLayout.class);
        navClick3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        target.navIV3 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_3_iv, "field 'navIV3'", ImageView.class);
        target.navITV3 = Utils.findRequiredViewAsType(source, R.id.frag_course_nav_3_tv, "field 'navITV3'", TextView.class);
        // All four home item images go to addClickListener2, the only handler these four views
        // use.
        view = Utils.findRequiredView(source, R.id.frag_course_home_item_iv_1, "field 'homeItem_1' and method 'addClickListener2'");
        target.homeItem_1 = Utils.castView(view, R.id.frag_course_home_item_iv_1, "field 'homeItem_1'", ImageView.class);
        homeItemClick1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_home_item_iv_2, "field 'homeItem_2' and method 'addClickListener2'");
        target.homeItem_2 = Utils.castView(view, R.id.frag_course_home_item_iv_2, "field 'homeItem_2'", ImageView.class);
        homeItemClick2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_home_item_iv_3, "field 'homeItem_3' and method 'addClickListener2'");
        target.homeItem_3 = Utils.castView(view, R.id.frag_course_home_item_iv_3, "field 'homeItem_3'", ImageView.class);
        homeItemClick3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_home_item_iv_4, "field 'homeItem_4' and method 'addClickListener2'");
        target.homeItem_4 = Utils.castView(view, R.id.frag_course_home_item_iv_4, "field 'homeItem_4'", ImageView.class);
        homeItemClick4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener2(v);
            }
        });
        // Three container layouts and their inner relative layouts, bound as fields only; clicks
        // on them reach no handler from this class.
        target.basicParentLl = Utils.findRequiredViewAsType(source, R.id.frag_course_parent_ll_1, "field 'basicParentLl'", LinearLayout.class);
        target.basicRl = Utils.findRequiredViewAsType(source, R.id.frag_course_rl_1, "field 'basicRl'", RelativeLayout.class);
        target.courseParentLl2 = Utils.findRequiredViewAsType(source, R.id.frag_course_parent_ll_2, "field 'courseParentLl2'", LinearLayout.class);
        target.courseRl2 = Utils.findRequiredViewAsType(source, R.id.frag_course_rl_2, "field 'courseRl2'", RelativeLayout.class);
        target.courseParentLl3 = Utils.findRequiredViewAsType(source, R.id.frag_course_parent_ll_3, "field 'courseParentLl3'", LinearLayout.class);
        target.courseRl3 = Utils.findRequiredViewAsType(source, R.id.frag_course_rl_3, "field 'courseRl3'", RelativeLayout.class);

        // Search and scan are bound by listener alone: the fragment gets no field, and only
        // searchClick and scanClick keep hold of these views.
        view = Utils.findRequiredView(source, R.id.frag_course_search_iv, "method 'addClickListener1'");
        searchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_scan_iv, "method 'addClickListener1'");
        scanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener1(v);
            }
        });
        // The three more text views all route to addClickListener3, for example a tap on
        // frag_course_more_2_tv calls addClickListener3 with that view.
        view = Utils.findRequiredView(source, R.id.frag_course_more_1_tv, "method 'addClickListener3'");
        more1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener3(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_more_2_tv, "method 'addClickListener3'");
        more2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener3(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_course_more_3_tv, "method 'addClickListener3'");
        more3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickListener3(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version. The target is read into a local
     * before the field is cleared so the remaining steps can still reach the fragment. A second
     * call finds null and throws IllegalStateException before touching any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so fragment code that runs
        // later must check them or bind again before using them.
        target.smartRefreshLayout = null;
        target.titleBg = null;
        target.myScrollview = null;
        target.contentLl = null;

        target.mBanner = null;
        target.tempNavLl = null;
        target.navigationLl1 = null;
        target.navIV1 = null;
        target.navITV1 = null;
        target.navigationLl2 = null;
        target.navIV2 = null;
        target.navITV2 = null;
        target.navigationLl3 = null;
        target.navIV3 = null;
        target.navITV3 = null;
        target.homeItem_1 = null;
        target.homeItem_2 = null;
        target.homeItem_3 = null;
        target.homeItem_4 = null;
        target.basicParentLl = null;
        target.basicRl = null;
        target.courseParentLl2 = null;
        target.courseRl2 = null;
        target.courseParentLl3 = null;
        target.courseRl3 = null;

        // Each anonymous listener captured the fragment through the final target parameter.
        // Removing the listener before dropping the stored view keeps the views from holding the
        // fragment reachable after unbind. Calling setOnClickListener on a field that is already
        // null would throw, which the null check on target above prevents.
        tempNavClick.setOnClickListener(null);
        tempNavClick = null;
        navClick1.setOnClickListener(null);
        navClick1 = null;
        navClick2.setOnClickListener(null);
        navClick2 = null;
        navClick3.setOnClickListener(null);
        navClick3 = null;
        homeItemClick1.setOnClickListener(null);
        homeItemClick1 = null;
        homeItemClick2.setOnClickListener(null);
        homeItemClick2 = null;
        homeItemClick3.setOnClickListener(null);
        homeItemClick3 = null;
        homeItemClick4.setOnClickListener(null);
        homeItemClick4 = null;
        searchClick.setOnClickListener(null);
        searchClick = null;
        scanClick.setOnClickListener(null);
        scanClick = null;
        more1Click.setOnClickListener(null);
        more1Click = null;
        more2Click.setOnClickListener(null);
        more2Click = null;
        more3Click.setOnClickListener(null);
        more3Click = null;
    }
}
