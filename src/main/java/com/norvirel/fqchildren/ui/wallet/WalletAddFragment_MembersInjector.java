/*
 * Supplies a WalletAddFragment with its presenter. create wraps a Provider, and injectMembers
 * passes the fragment and that provider to BaseFragment_MembersInjector.injectMPresenter, so the
 * field being set belongs to the base fragment.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletAddFragment_MembersInjector implements MembersInjector<WalletAddFragment> {
  private final Provider<WalletAddPresenter> mPresenterProvider;

  public WalletAddFragment_MembersInjector(Provider<WalletAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletAddFragment> create(
      Provider<WalletAddPresenter> mPresenterProvider) {
    return new WalletAddFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletAddFragment instance) {
    // A null fragment fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
