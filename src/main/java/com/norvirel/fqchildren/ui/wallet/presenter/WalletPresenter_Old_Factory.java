/*
 * Builds WalletPresenter_Old for Dagger in two steps: the constructor receives a WalletApi, then
 * the held MembersInjector fills the presenter's injected members before get() returns it.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for WalletPresenter_Old with no caching. Every get() creates a new presenter and
 * asks the provider for a WalletApi again.
 */
public final class WalletPresenter_Old_Factory implements Factory<WalletPresenter_Old> {
  private final MembersInjector<WalletPresenter_Old> walletPresenter_OldMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public WalletPresenter_Old_Factory(
      MembersInjector<WalletPresenter_Old> walletPresenter_OldMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.walletPresenter_OldMembersInjector = walletPresenter_OldMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletPresenter_Old get() {
    // The presenter is fully constructed before member injection runs on it, and
    // MembersInjectors.injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        walletPresenter_OldMembersInjector, new WalletPresenter_Old(apiProvider.get()));
  }

  /**
   * Only stores the two arguments without calling either, so nothing is built until get().
   */
  public static Factory<WalletPresenter_Old> create(
      MembersInjector<WalletPresenter_Old> walletPresenter_OldMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new WalletPresenter_Old_Factory(walletPresenter_OldMembersInjector, apiProvider);
  }
}
