/*
 * Dagger factory that builds an OutputRecordPresenter on demand. get() takes a WalletApi from its
 * provider, passes it to the constructor, then runs the members injector on the new instance and
 * returns it; create() just wraps the two inputs.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutputRecordPresenter_Factory implements Factory<OutputRecordPresenter> {
  private final MembersInjector<OutputRecordPresenter> outputRecordPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public OutputRecordPresenter_Factory(
      MembersInjector<OutputRecordPresenter> outputRecordPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.outputRecordPresenterMembersInjector = outputRecordPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OutputRecordPresenter get() {
    // Each call builds a fresh presenter and asks apiProvider again, so whether the WalletApi is
    // shared depends on that provider's scope.
    return MembersInjectors.injectMembers(
        outputRecordPresenterMembersInjector, new OutputRecordPresenter(apiProvider.get()));
  }

  public static Factory<OutputRecordPresenter> create(
      MembersInjector<OutputRecordPresenter> outputRecordPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new OutputRecordPresenter_Factory(outputRecordPresenterMembersInjector, apiProvider);
  }
}
