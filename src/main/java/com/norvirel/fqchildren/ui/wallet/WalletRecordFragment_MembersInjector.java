/*
 * Sets a WalletRecordFragment's presenter from a Provider held since construction. injectMembers
 * throws NullPointerException for a null fragment; otherwise it passes the fragment and the
 * provider to BaseFragment_MembersInjector.injectMPresenter, which fills mPresenter.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordFragment_MembersInjector implements MembersInjector<WalletRecordFragment> {
  private final Provider<WalletRecordPresenter> mPresenterProvider;

  public WalletRecordFragment_MembersInjector(Provider<WalletRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; each call wraps the given provider in a new injector.
   */
  public static MembersInjector<WalletRecordFragment> create(
      Provider<WalletRecordPresenter> mPresenterProvider) {
    return new WalletRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
