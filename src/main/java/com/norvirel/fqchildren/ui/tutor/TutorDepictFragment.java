/*
 * Shows the depict, empiric and expert texts of the tutor whose account comes in the fragment
 * arguments. It loads them through the presenter once views are bound, then updates them from
 * presenter callbacks and event-bus messages. The edit icons are shown only when the signed-in
 * user's account equals that account. Depict and expert edits open separate activities that get
 * all three cached values, while empiric is chosen from a picker and sent straight to the
 * presenter. The three string fields keep the latest known values, so each edit request can resend
 * the parts it does not change.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.TutorDepict;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqEditTutorDepict;
import com.norvirel.fqchildren.response.TutorDepictResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.tutor.contract.TutorDepictContract;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorDepictPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导师简介
 */
public class TutorDepictFragment extends BaseFragment<TutorDepictPresenter> implements TutorDepictContract.View {

    @BindView(R.id.frag_tutor_depict_tv)
    TextView depictTv;
    @BindView(R.id.frag_tutor_depict_iv)
    ImageView editDepictIv;
    @BindView(R.id.frag_tutor_empiric_tv)
    TextView empiricTv;
    @BindView(R.id.frag_tutor_empiric_edit_iv)
    ImageView editEmpiricIv;
    @BindView(R.id.frag_tutor_expert_tv)
    TextView expertTv;
    @BindView(R.id.frag_tutor_expert_iv)
    ImageView editExpertIv;


    /**
     * Read from the arguments in bindView; used both for the owner check and for the load request.
     */
    String account;
    UserInfo userInfo;

    /**
     * These start as empty strings, not null, so the edit launches and the edit request have a
     * non-null value before the server's answer arrives.
     */
    String depict = "";
    String empiric = "";
    String expert = "";

    /**
     * The account goes into the arguments bundle under the key that bindView reads back, rather
     * than into a constructor, so it is still there when the fragment is recreated.
     */
    public static TutorDepictFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        TutorDepictFragment fragment = new TutorDepictFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }


    @Override
    public int getContentLayout() {
        return R.layout.frag_tutor_depict;
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        // Builds a DaggerHttpComponent on top of the application component and injects this
        // fragment, which is how mPresenter gets set.
        DaggerHttpComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);

    }

    /**
     * Events are delivered on the main thread, so the text views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {

        // Only EDIT_FA_DEPICT and EDIT_FA_EXPERT are handled and other ids are ignored. Each one
        // also updates the cached field, so later edit requests carry the new text.
        switch (event.event_id) {
            case MainEvent.EDIT_FA_DEPICT:  //简介修改

                depict = event.getMessage();
                depictTv.setText(depict);

                break;
            case MainEvent.EDIT_FA_EXPERT: //风采修改

                expert = event.getMessage();
                expertTv.setText(expert);

                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // Assumes the fragment was made through newInstance, because account is dereferenced
        // below.
        account = getArguments().getString("account");
        userInfo = UserHelper.getUserInfo();
        // The edit icons keep their layout visibility unless user info exists and its account
        // equals the one being shown.
        if (!ObjectUtils.isEmpty(userInfo)) {
            if (account.equals(userInfo.getAccount())) {
                editDepictIv.setVisibility(View.VISIBLE);
                editEmpiricIv.setVisibility(View.VISIBLE);
                editExpertIv.setVisibility(View.VISIBLE);
            }
        }
        // The load runs whether or not the viewer owns the profile; its result arrives in
        // returnTutorDepict.
        requestTutorDepict();
    }

    @OnClick({R.id.frag_tutor_depict_iv, R.id.frag_tutor_empiric_edit_iv, R.id.frag_tutor_expert_iv})
    public void clickListener(View view) {

        // All three edit icons come here through the debouncing listeners set up in the view
        // binding.
        switch (view.getId()) {
            case R.id.frag_tutor_depict_iv: //修改简介
                // All three current values are passed on, so the edit screen has the full set to
                // send back.
                TutorEditDepictActivity.launch(getActivity(), depict,empiric,expert);
                break;
            case R.id.frag_tutor_empiric_edit_iv://修改经验

                // The empiric edit stays inside this fragment and uses the picker instead of a
                // separate activity.
                showEmpiricDialog();
                break;
            case R.id.frag_tutor_expert_iv://修改风采

                TutorEditExpertActivity.launch(getActivity(), depict,empiric,expert);
                break;
        }
    }


    private void requestTutorDepict() {

        ReqByAccount reqByAccount = new ReqByAccount();
        reqByAccount.account = account;
        mPresenter.getTutorDepict(reqByAccount);
    }

    /**
     * The new empiric is sent together with the cached depict (as content) and expert, so the
     * request always carries all three parts. The answer is handled in returnEditTutorInfoResult.
     */
    private void requestEditTutorInfo(String _empiric) {

        ReqEditTutorDepict reqEditTutorDepict = new ReqEditTutorDepict();
        reqEditTutorDepict.content = depict;
        reqEditTutorDepict.expert = expert;
        reqEditTutorDepict.empiric = _empiric;
        mPresenter.editTutorDepict(reqEditTutorDepict);
    }


    private void showEmpiricDialog() {

        // Builds 30 labels, each a number from 1 to 30 with the same suffix, so picker index i
        // maps to number i+1. For example, index 4 gives the label for 5.
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {

            list.add(i + "年");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the index into the list in the single column; the other indexes are
                // unused. The label string itself, not a number, is sent as empiric.
                String result = list.get(options1);
                requestEditTutorInfo(result);
            }

        }).build();

        // Passing one list makes a single-column picker.
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    @Override
    public void returnTutorDepict(TutorDepictResponse tutorDepictResponse) {

        // Code 0 counts as success, and any other code is silently ignored. Only the first data
        // element is used. Each part is applied only when it is non-empty, so an empty server
        // value leaves both the displayed text and the cached field as they were.
        if (tutorDepictResponse.getCode() == 0) {
            if (!ObjectUtils.isEmpty(tutorDepictResponse.getData()) && tutorDepictResponse.getData().size() > 0) {

                TutorDepict tutorDepict = tutorDepictResponse.getData().get(0);
                if (!StringUtils.isEmpty(tutorDepict.getDepict())) {
                    depictTv.setText(tutorDepict.getDepict());
                    depict = tutorDepict.getDepict();
                }
                if (!StringUtils.isEmpty(tutorDepict.getEmpiric())) {
                    empiric = tutorDepict.getEmpiric();
                    empiricTv.setText(tutorDepict.getEmpiric() );
                }
                if (!StringUtils.isEmpty(tutorDepict.getExpert())) {
                    expertTv.setText(tutorDepict.getExpert() );
                    expert = tutorDepict.getExpert();
                }
            }
        }

    }

    @Override
    public void returnEditTutorInfoResult(TutorDepictResponse tutorDepictResponse) {

        // Only empiric is taken from the edit response; depict and expert keep what they show.
        // With a nonzero code or empty data, the empiric text stays unchanged.
        if (tutorDepictResponse.getCode() == 0) {
            if (!ObjectUtils.isEmpty(tutorDepictResponse.getData()) && tutorDepictResponse.getData().size() > 0) {

                TutorDepict tutorDepict = tutorDepictResponse.getData().get(0);
                if (!StringUtils.isEmpty(tutorDepict.getEmpiric())) {
                    empiric = tutorDepict.getEmpiric();
                    empiricTv.setText(tutorDepict.getEmpiric() );
                }
            }
        }
    }

}
