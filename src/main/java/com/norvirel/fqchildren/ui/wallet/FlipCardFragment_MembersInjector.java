/*
 * Fills the presenter field that a FlipCardFragment gets from its base fragment, drawing a
 * WalletPresenter_Old from the stored provider. create and the constructor only wrap the provider.
 * injectMembers rejects a null fragment and hands the work to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter_Old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlipCardFragment_MembersInjector implements MembersInjector<FlipCardFragment> {
  private final Provider<WalletPresenter_Old> mPresenterProvider;

  public FlipCardFragment_MembersInjector(Provider<WalletPresenter_Old> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FlipCardFragment> create(Provider<WalletPresenter_Old> mPresenterProvider) {
    return new FlipCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FlipCardFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
