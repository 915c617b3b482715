/*
 * Shows the static about page from the frag_about layout; it loads no data and injects nothing. It
 * leaves the screen by popping the fragment manager, either from the back arrow or from a system
 * back press routed through FragmentUtils.
 */
package com.norvirel.fqchildren.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseFragment;

/**
 * @description 关于我们
 */

public class AboutFragment extends BaseFragment
        implements FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_about_top_rl)
    RelativeLayout titleBg;

    /**
     * The arguments are an empty Bundle; the fragment reads none of them.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.frag_about_back_iv})
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * Returning true after popping marks the back press as handled, so it is not passed on
     * further.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_about;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

}
