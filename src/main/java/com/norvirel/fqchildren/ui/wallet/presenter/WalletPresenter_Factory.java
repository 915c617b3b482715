/*
 * Dagger factory for WalletPresenter. get() constructs the presenter with a WalletApi from
 * apiProvider and runs the members injector on it before returning it; create() wraps the two
 * inputs in a new factory.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletPresenter get() {
    // Each call returns a new presenter, and apiProvider is asked for a WalletApi every time.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector, new WalletPresenter(apiProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new WalletPresenter_Factory(walletPresenterMembersInjector, apiProvider);
  }
}
