/*
 * Supplies a WalletConsumeFragment with its presenter through Dagger: the Provider given to create
 * or the constructor is kept once, and every injectMembers call checks that the fragment is not
 * null before handing that provider to the base fragment's injector.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletConsumePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletConsumeFragment_MembersInjector implements MembersInjector<WalletConsumeFragment> {
  private final Provider<WalletConsumePresenter> mPresenterProvider;

  public WalletConsumeFragment_MembersInjector(Provider<WalletConsumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletConsumeFragment> create(Provider<WalletConsumePresenter> mPresenterProvider) {
    return new WalletConsumeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletConsumeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it, so this class never calls
    // get.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
