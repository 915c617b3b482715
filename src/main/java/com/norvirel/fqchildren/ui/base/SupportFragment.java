package com.norvirel.fqchildren.ui.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.trello.rxlifecycle2.components.support.RxFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Root of the app's fragments: an RxLifecycle fragment that the activity delegate can load, show
 * and hide. _mActivity is the host activity, set when the fragment is attached.
 */
public class SupportFragment extends RxFragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }
}
