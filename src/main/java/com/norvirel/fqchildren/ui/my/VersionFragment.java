/*
 * Runs the version-info screen. The back icon pops it, the intro row opens VersionIntroFragment,
 * and the update row asks the injected presenter for version data. The presenter answers through
 * returnVersionData, which compares the first entry's code with the installed version code. It
 * then either offers a dialog that opens a download page in a browser or shows a toast that the
 * app is current. initInjector must fill mPresenter before the update click can work.
 */
package com.norvirel.fqchildren.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.VersionData;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.response.VersionDataResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.VersionContract;
import com.norvirel.fqchildren.ui.my.presenter.VersionPresenter;
import com.kongzue.dialog.v2.SelectDialog;

public class VersionFragment extends BaseFragment<VersionPresenter> implements VersionContract.View, FragmentUtils.OnBackClickListener {

    public static VersionFragment newInstance() {
        Bundle args = new Bundle();
        VersionFragment fragment = new VersionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_version;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds an HttpComponent on top of the application component and injects this fragment.
        // This is what sets mPresenter, which the update row relies on.
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * Only the dialog's button listener acts. It sends an ACTION_VIEW intent for a fixed page and
     * leaves the choice of handling app to the system.
     */
    private void showUpdateDialog(VersionData respBean) {
        SelectDialog.show(getContext(), "提示", "更新到最新版本app" , "前往更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://app-host.example/app/index.html"));
                        startActivity(intent);
                    }
                });
    }

    /**
     * One handler serves three ids. The switch chooses by view id and ignores any other id.
     */
    @OnClick({R.id.frag_version_back_iv, R.id.frag_version_intro_ll, R.id.frag_version_update_ll})
    public void clickListener(View view){
        switch (view.getId()) {
            case R.id.frag_version_back_iv:
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_version_intro_ll:
                FragmentUtils.add(getFragmentManager(), VersionIntroFragment.newInstance(),
                        R.id.act_main_container, false, true);
                break;
            case R.id.frag_version_update_ll:
                // Nothing is shown here; the reply arrives later through returnVersionData.
                mPresenter.requestVersionData();
                break;
        }
    }

    @Override
    public void returnVersionData(VersionDataResponse versionDataResponse) {
        // Requires a zero response code and a non-empty data list. If either check fails the
        // method returns silently, so the user sees neither a toast nor a dialog.
        if (versionDataResponse.getCode() == 0 && !ObjectUtils.isEmpty(versionDataResponse.getData())
                && versionDataResponse.getData().size() > 0) {
            String versionCode = versionDataResponse.getData().get(0).getCode();
            Log.d("lgp", versionCode + "----->" + AppUtils.getAppVersionCode());
            // Only the first entry is compared. For example, a server code "12" against installed
            // code 11 shows the update dialog, while "11" or lower shows the up-to-date toast.
            if (Integer.parseInt(versionCode) > AppUtils.getAppVersionCode()) {
                showUpdateDialog(versionDataResponse.getData().get(0));
            } else {
                ToastUtils.showShort("当前已是最新版本");
            }
        }
    }

    /**
     * Pops this screen on hardware back and returns true so FragmentUtils treats the press as
     * consumed.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
