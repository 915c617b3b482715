/*
 * Connects the diary-editing activity's views to its fields and sends clicks from fourteen views
 * to its two handler methods, then undoes all of that in unbind. The constructor looks up each
 * view by id under a root view, stores the typed views in the activity's fields, and gives each
 * clickable view a debouncing listener. Ten of those listeners call clickListener and four call
 * recorderClickListener. The clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners even when the activity has no field for the view. Bindings can be
 * cleared only once.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class EditDiaryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. A null value marks the bindings as
     * already cleared.
     */
    private EditDiaryActivity target;

    /**
     * These fields hold every view that got a click listener, so unbind can remove it. Six of them
     * are also stored on the activity; the other eight are referenced only here.
     */
    private View openChildTalkView;
    private View addSoundView;
    private View recorderRlView;
    private View recorderIvView;
    private View recorderResetView;
    private View recorderFinishView;
    private View cancelView;
    private View publishView;
    private View addTagView;
    private View titleLlView;
    private View timeLlView;
    private View locationLlView;
    private View privacyLlView;
    private View tutorLlView;

    @UiThread
    public EditDiaryActivity_ViewBinding(EditDiaryActivity target) {
        // Uses the window's decor view as the root, so an id anywhere in the activity's layout is
        // found. The content view must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDiaryActivity_ViewBinding(final EditDiaryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.act_diary_top_title_tv, "field 'topTitleTv'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast. This way
        // the activity field and the listener refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.act_diary_open_child_talk_tv, "field 'openChildTalkTv' and method 'clickListener'");
        target.openChildTalkTv = Utils.castView(view, R.id.act_diary_open_child_talk_tv, "field 'openChildTalkTv'", TextView.class);
        openChildTalkView = view;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one. A fast double tap therefore reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // The handler gets the clicked view, so one method can tell the fourteen sources
                // apart by id.
                target.clickListener(clickView);
            }
        });
        target.childTalkLl = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_ll, "field 'childTalkLl'", LinearLayout.class);
        target.childTalkEt = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_et, "field 'childTalkEt'", EditText.class);
        target.childTalkCountTv = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_count_tv, "field 'childTalkCountTv'", TextView.class);
        target.diaryEt = Utils.findRequiredViewAsType(source, R.id.act_diary_et, "field 'diaryEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_diary_add_record_tv, "field 'addSoundTv' and method 'clickListener'");
        target.addSoundTv = Utils.castView(view, R.id.act_diary_add_record_tv, "field 'addSoundTv'", TextView.class);
        addSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_diary_title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_diary_time_tv, "field 'timeTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.act_diary_location_tv, "field 'locationTv'", TextView.class);
        target.privacyTv = Utils.findRequiredViewAsType(source, R.id.act_diary_privacy_tv, "field 'privacyTv'", TextView.class);
        target.tutorTv = Utils.findRequiredViewAsType(source, R.id.act_diary_tutor_tv, "field 'tutorTv'", TextView.class);
        target.pictuleRl = Utils.findRequiredViewAsType(source, R.id.act_diary_picture_rl, "field 'pictuleRl'", RelativeLayout.class);
        // The recorder controls (the container, the icon, reset and finish) all go to
        // recorderClickListener instead of clickListener. This keeps recording actions apart from
        // the form actions.
        view = Utils.findRequiredView(source, R.id.act_diary_recorder_rl, "field 'recorderRl' and method 'recorderClickListener'");
        target.recorderRl = Utils.castView(view, R.id.act_diary_recorder_rl, "field 'recorderRl'", RelativeLayout.class);
        recorderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.recorderClickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_recorder_tv, "field 'recorderIv' and method 'recorderClickListener'");
        target.recorderIv = Utils.castView(view, R.id.act_diary_recorder_tv, "field 'recorderIv'", ImageView.class);
        recorderIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.recorderClickListener(clickView);
            }
        });
        // The chronometer and the tip text are only stored. They get no listener, so unbind does
        // not touch them beyond clearing the field.
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
        target.recorderTipTv = Utils.findRequiredViewAsType(source, R.id.act_diary_recorder_tip_tv, "field 'recorderTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_diary_recorder_reset_tv, "field 'recorderResetTv' and method 'recorderClickListener'");
        target.recorderResetTv = Utils.castView(view, R.id.act_diary_recorder_reset_tv, "field 'recorderResetTv'", TextView.class);
        recorderResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.recorderClickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_recorder_finish_tv, "field 'recorderFinishTv' and method 'recorderClickListener'");
        target.recorderFinishTv = Utils.castView(view, R.id.act_diary_recorder_finish_tv, "field 'recorderFinishTv'", TextView.class);
        recorderFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.recorderClickListener(clickView);
            }
        });
        // From here on, the views only receive clicks and have no field on the activity. The
        // reference kept in this class is the only one available to unbind.
        view = Utils.findRequiredView(source, R.id.act_diary_cancel_tv, "method 'clickListener'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        // Publish and cancel share clickListener with the form rows, so that method must handle
        // every one of these ids.
        view = Utils.findRequiredView(source, R.id.act_diary_publish_tv, "method 'clickListener'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_add_tag_tv, "method 'clickListener'");
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        // The title, time, location, privacy and tutor rows are bound as whole layouts. A tap
        // anywhere in a row therefore reaches the handler, not only a tap on its text view.
        view = Utils.findRequiredView(source, R.id.act_diary_title_ll, "method 'clickListener'");
        titleLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_time_ll, "method 'clickListener'");
        timeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_location_ll, "method 'clickListener'");
        locationLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_privacy_ll, "method 'clickListener'");
        privacyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_diary_tutor_ll, "method 'clickListener'");
        tutorLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickListener(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A second
        // call then throws at once, before it dereferences views that were already nulled.
        EditDiaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the activity keeps no view references after unbinding.
        // Code that reads these fields afterwards gets null.
        target.topTitleTv = null;
        target.openChildTalkTv = null;
        target.childTalkLl = null;
        target.childTalkEt = null;
        target.childTalkCountTv = null;
        target.diaryEt = null;
        target.addSoundTv = null;
        target.titleTv = null;
        target.timeTv = null;
        target.locationTv = null;
        target.privacyTv = null;
        target.tutorTv = null;
        target.pictuleRl = null;
        target.recorderRl = null;
        target.recorderIv = null;
        target.mChronometer = null;
        target.recorderTipTv = null;
        target.recorderResetTv = null;
        target.recorderFinishTv = null;

        // Each listener captured the activity to call its handler, so removing it breaks the link
        // from the view back to the activity. The view reference is then dropped as well. These
        // calls assume the constructor finished; a view field that was never set would throw here.
        openChildTalkView.setOnClickListener(null);
        openChildTalkView = null;
        addSoundView.setOnClickListener(null);
        addSoundView = null;
        recorderRlView.setOnClickListener(null);
        recorderRlView = null;
        recorderIvView.setOnClickListener(null);
        recorderIvView = null;
        recorderResetView.setOnClickListener(null);
        recorderResetView = null;
        recorderFinishView.setOnClickListener(null);
        recorderFinishView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        titleLlView.setOnClickListener(null);
        titleLlView = null;
        timeLlView.setOnClickListener(null);
        timeLlView = null;
        locationLlView.setOnClickListener(null);
        locationLlView = null;
        privacyLlView.setOnClickListener(null);
        privacyLlView = null;
        // The tutor row is the last of the fourteen. Every view that received a listener in the
        // constructor is detached by this point.
        tutorLlView.setOnClickListener(null);
        tutorLlView = null;
    }
}
