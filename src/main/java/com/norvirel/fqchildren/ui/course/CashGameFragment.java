/*
 * A scrolling fragment whose title bar fades in as the content scrolls. It removes itself from its
 * fragment manager when either its back icon or the system back button is pressed. bindView
 * installs the scroll listener, while initInjector and initData do nothing here.
 */
package com.norvirel.fqchildren.ui.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.widget.MyScrollview;

public class CashGameFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_cash_game_scv)
    MyScrollview mScrollView;
    @BindView(R.id.title_bg)
    TextView titleBg;

    /**
     * The arguments bundle is empty; setting it means getArguments returns a bundle rather than
     * null.
     */
    public static CashGameFragment newInstance() {
        Bundle bundle = new Bundle();
        CashGameFragment fragment = new CashGameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_cash_game;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        mScrollView.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // Fade the title bar in over the first 150px of scrolling
                if (y > 0) {
                    titleBg.setVisibility(View.VISIBLE);
                    if (y <= 150) {
                        // Float division gives a linear fade: y = 75 yields alpha 0.5, and y = 150
                        // yields 1.0.
                        titleBg.setAlpha(y / 150f);
                    } else {
                        titleBg.setAlpha(1.0f);
                    }

                } else {
                    // At the top (y of 0 or less) the bar is taken out of the layout entirely, not
                    // just made transparent.
                    titleBg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.frag_cash_game_back_iv)
    public void clickBackButton() {
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * Returning true reports the back press as handled after the pop, so it goes no further.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
