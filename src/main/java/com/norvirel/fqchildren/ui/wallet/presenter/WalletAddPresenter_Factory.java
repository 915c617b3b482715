/*
 * Dagger factory for WalletAddPresenter. get() constructs the presenter with a WalletApi from
 * apiProvider, then applies the members injector to that instance and returns it; create() builds
 * the factory from the same two inputs.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletAddPresenter_Factory implements Factory<WalletAddPresenter> {
  private final MembersInjector<WalletAddPresenter> walletAddPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public WalletAddPresenter_Factory(
      MembersInjector<WalletAddPresenter> walletAddPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.walletAddPresenterMembersInjector = walletAddPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletAddPresenter get() {
    // Each call yields a new presenter, and apiProvider is asked for a WalletApi each time.
    return MembersInjectors.injectMembers(
        walletAddPresenterMembersInjector, new WalletAddPresenter(apiProvider.get()));
  }

  public static Factory<WalletAddPresenter> create(
      MembersInjector<WalletAddPresenter> walletAddPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new WalletAddPresenter_Factory(walletAddPresenterMembersInjector, apiProvider);
  }
}
