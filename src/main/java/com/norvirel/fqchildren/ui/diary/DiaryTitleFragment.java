/*
 * Lets the user type a diary title and returns it by posting a MainEvent with SET_DIARY_TITLE on
 * the default EventBus, then pops itself from the fragment manager. The cancel text and the system
 * back press pop without posting.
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

public class DiaryTitleFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {
  @BindView(R.id.frag_diary_title_et)
  EditText titleEt;

  @Override
  public int getContentLayout() {
    return R.layout.frag_diary_title;
  }

  /**
   * clickListener chooses the action by the clicked view's id. A title of only spaces trims to
   * empty, shows a short toast and returns with the keyboard still up and the fragment still
   * shown. "  Day out " is posted as "Day out".
   */
  @OnClick({R.id.frag_diary_title_cancel_tv, R.id.frag_diary_title_comfirn_tv})
  public void clickListener(View v) {
    switch (v.getId()) {
      case R.id.frag_diary_title_cancel_tv:
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        break;
      case R.id.frag_diary_title_comfirn_tv:
        String title = titleEt.getText().toString().trim();
        if (StringUtils.isEmpty(title)){
          ToastUtils.showShort("标题不能为空");
          return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        EventBus.getDefault().post(new MainEvent(MainEvent.SET_DIARY_TITLE, title));
        FragmentUtils.pop(getFragmentManager());
        break;
    }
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

  @Override
  public boolean onBackClick() {
    FragmentUtils.pop(getFragmentManager());
    return true;
  }
}
