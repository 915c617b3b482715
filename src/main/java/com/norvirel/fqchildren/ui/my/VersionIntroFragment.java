/*
 * Shows fixed release-notes text for the version screen. The user leaves through the back icon or
 * the hardware back key, and both pop the top fragment. The screen needs no injection or data
 * loading, so those callbacks are empty.
 */
package com.norvirel.fqchildren.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseFragment;

public class VersionIntroFragment extends BaseFragment implements FragmentUtils.OnBackClickListener{
    @BindView(R.id.version_intro_tv)
    TextView introTv;

    public static VersionIntroFragment newInstance() {
        Bundle args = new Bundle();
        VersionIntroFragment fragment = new VersionIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_version_intro;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The notes are a hard-coded string, so they change only when the app itself changes.
        introTv.setText("更新说明\n1、上线财商题库模块");
    }

    @Override
    public void initData() {

    }

    /**
     * Takes no View parameter because it is bound to a single id and needs no switch.
     */
    @OnClick(R.id.frag_version_intro_back_iv)
    public void clickBack(){
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * Returns true after popping so FragmentUtils treats the back press as consumed.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
