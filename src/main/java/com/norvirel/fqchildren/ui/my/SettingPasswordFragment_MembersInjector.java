/*
 * Fills SettingPasswordFragment's presenter from a Provider of PasswordPresenter. The fragment's
 * own injector has nothing to set itself, so it hands the instance and provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norvirel.fqchildren.ui.my;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPasswordFragment_MembersInjector implements MembersInjector<SettingPasswordFragment> {
  private final Provider<PasswordPresenter> mPresenterProvider;

  public SettingPasswordFragment_MembersInjector(Provider<PasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPasswordFragment> create(
      Provider<PasswordPresenter> mPresenterProvider) {
    return new SettingPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPasswordFragment instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
