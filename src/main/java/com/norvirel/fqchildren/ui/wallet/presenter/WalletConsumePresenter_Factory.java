/*
 * Dagger factory for WalletConsumePresenter. get() creates the presenter with a WalletApi from
 * apiProvider and runs the members injector on it before returning; create() is the static
 * constructor wrapper.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletConsumePresenter_Factory implements Factory<WalletConsumePresenter> {
  private final MembersInjector<WalletConsumePresenter> walletConsumePresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public WalletConsumePresenter_Factory(
      MembersInjector<WalletConsumePresenter> walletConsumePresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.walletConsumePresenterMembersInjector = walletConsumePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletConsumePresenter get() {
    // A fresh presenter per call; apiProvider is asked again every time.
    return MembersInjectors.injectMembers(
        walletConsumePresenterMembersInjector, new WalletConsumePresenter(apiProvider.get()));
  }

  public static Factory<WalletConsumePresenter> create(
      MembersInjector<WalletConsumePresenter> walletConsumePresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new WalletConsumePresenter_Factory(walletConsumePresenterMembersInjector, apiProvider);
  }
}
