/*
 * Supplies a WalletFragment with its presenter through Dagger: the Provider is stored once at
 * construction, and each injectMembers call rejects a null fragment and then passes that provider
 * to the base fragment's injector.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is forwarded unresolved, so any call to get happens in the base injector, not
    // here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
