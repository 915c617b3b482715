/*
 * Dagger factory for SiGuanPresenter. get() pulls a WalletApi from apiProvider, constructs the
 * presenter with it, and runs the members injector on the result before returning it; create() is
 * the static way to build the factory.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SiGuanPresenter_Factory implements Factory<SiGuanPresenter> {
  private final MembersInjector<SiGuanPresenter> siGuanPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public SiGuanPresenter_Factory(
      MembersInjector<SiGuanPresenter> siGuanPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.siGuanPresenterMembersInjector = siGuanPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SiGuanPresenter get() {
    // A new presenter is made on every get(), and apiProvider is queried each time.
    return MembersInjectors.injectMembers(
        siGuanPresenterMembersInjector, new SiGuanPresenter(apiProvider.get()));
  }

  public static Factory<SiGuanPresenter> create(
      MembersInjector<SiGuanPresenter> siGuanPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new SiGuanPresenter_Factory(siGuanPresenterMembersInjector, apiProvider);
  }
}
