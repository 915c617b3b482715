/*
 * Injects a ChangePasswordFragment's presenter: it holds the PasswordPresenter provider and, for
 * each fragment passed in, hands both to BaseFragment_MembersInjector.injectMPresenter. A null
 * fragment is rejected with NullPointerException before anything else happens.
 */
package com.norvirel.fqchildren.ui.my;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {

    /**
     * The provider itself is stored; no presenter is requested from it at construction.
     */
    private final Provider<PasswordPresenter> mPresenterProvider;

    public ChangePasswordFragment_MembersInjector(Provider<PasswordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChangePasswordFragment> create(Provider<PasswordPresenter> mPresenterProvider) {
        return new ChangePasswordFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordFragment changePasswordFragment) {
        if (changePasswordFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(changePasswordFragment, mPresenterProvider);
    }

}
