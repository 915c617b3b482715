/*
 * Lets the user type a diary tag and returns it by posting a MainEvent with SET_DIARY_TAG on the
 * default EventBus, then pops itself from the fragment manager. The back icon and the system back
 * press pop without posting anything.
 */
package com.norvirel.fqchildren.ui.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class DiaryTagFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {
  @BindView(R.id.frag_diary_tag_et)
  EditText tagEt;

  @Override
  public int getContentLayout() {
    return R.layout.frag_diary_tag;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initInjector(ApplicationComponent appComponent) {

  }

  @Override
  public void bindView(View view, Bundle savedInstanceState) {

  }

  /**
   * A blank entry keeps the fragment open. "  park  " is trimmed to "park" and posted, while "   "
   * trims to empty, shows a short toast and returns before the keyboard is hidden or the fragment
   * is popped.
   */
  @OnClick({R.id.frag_diary_tag_back_iv, R.id.frag_diary_tag_comfirn_tv})
  public void clickListener(View v) {

    switch (v.getId()) {
      case R.id.frag_diary_tag_back_iv:
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        break;
      case R.id.frag_diary_tag_comfirn_tv:
        String tag = tagEt.getText().toString().trim();
        if (StringUtils.isEmpty(tag)){
          ToastUtils.showShort("标签不能为空");
          return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        EventBus.getDefault().post(new MainEvent(MainEvent.SET_DIARY_TAG, tag));
        FragmentUtils.pop(getFragmentManager());
        break;
    }
  }

  @Override
  public boolean onBackClick() {
    FragmentUtils.pop(getFragmentManager());
    return true;
  }
}
