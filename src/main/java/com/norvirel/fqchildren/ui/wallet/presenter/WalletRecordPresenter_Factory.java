/*
 * Builds WalletRecordPresenter for Dagger in two steps: the constructor receives a WalletApi, then
 * the held MembersInjector fills the presenter's injected members before get() returns it.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for WalletRecordPresenter with no caching. Every get() creates a new presenter and
 * asks the provider for a WalletApi again.
 */
public final class WalletRecordPresenter_Factory implements Factory<WalletRecordPresenter> {
  private final MembersInjector<WalletRecordPresenter> walletRecordPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public WalletRecordPresenter_Factory(
      MembersInjector<WalletRecordPresenter> walletRecordPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.walletRecordPresenterMembersInjector = walletRecordPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletRecordPresenter get() {
    // apiProvider.get() runs on every call, so whether presenters share one WalletApi depends on
    // that provider's scope; member injection then runs on the built instance, which injectMembers
    // returns.
    return MembersInjectors.injectMembers(
        walletRecordPresenterMembersInjector, new WalletRecordPresenter(apiProvider.get()));
  }

  /**
   * Stores both arguments without calling them, so nothing is built until get().
   */
  public static Factory<WalletRecordPresenter> create(
      MembersInjector<WalletRecordPresenter> walletRecordPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new WalletRecordPresenter_Factory(walletRecordPresenterMembersInjector, apiProvider);
  }
}
