// Stand-in for Fragmentation (me.yokeyword:fragmentation): root fragment loading and show/hide over the support FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportActivityDelegate {

    private final FragmentActivity mActivity;

    /**
     * The activity must be a support FragmentActivity.
     */
    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ISupportActivity must be a FragmentActivity");
        }
        mActivity = (FragmentActivity) support;
    }

    /**
     * Lifecycle forwards from the activity. Transactions here go straight to the support
     * FragmentManager, so there is no state to set up or tear down.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Adds every fragment to containerId, tagged with its class name (findFragment looks them up
     * by that tag), and hides all but fragments[showPosition].
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    /**
     * Shows show and hides hide (when it is another fragment). State loss is allowed because the
     * app switches tabs from EventBus events that may arrive while the activity is stopped.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            hideFragment = null;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.show((Fragment) showFragment);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }
}
