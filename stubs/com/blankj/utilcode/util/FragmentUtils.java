// Stand-in for AndroidUtilCode FragmentUtils: add/pop/back dispatch on the support FragmentManager.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {

    public interface OnBackClickListener {
        boolean onBackClick();
    }

    private FragmentUtils() {
    }

    /**
     * Adds the fragment into the container (hidden when isHide), on the back stack when
     * isAddStack, and runs the transaction at once.
     */
    public static void add(FragmentManager fm, Fragment add, int containerId, boolean isHide, boolean isAddStack) {
        String tag = add.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, add, tag);
        if (isHide) {
            ft.hide(add);
        }
        if (isAddStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Pops the top back stack entry immediately. */
    public static void pop(FragmentManager fm) {
        fm.popBackStackImmediate();
    }

    /**
     * Offers the back press to the visible fragments, topmost first, that implement
     * OnBackClickListener; true when one of them consumed it.
     */
    public static boolean dispatchBackPress(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()
                    && fragment instanceof OnBackClickListener
                    && ((OnBackClickListener) fragment).onBackClick()) {
                return true;
            }
        }
        return false;
    }
}
