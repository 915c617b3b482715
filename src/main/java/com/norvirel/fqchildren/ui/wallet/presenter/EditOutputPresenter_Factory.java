package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Dagger Factory for EditOutputPresenter. get() constructs a presenter from the WalletApi
 * supplied by apiProvider and then applies the members injector to it. The static create() wraps
 * the injector and provider into a new factory.
 */
public final class EditOutputPresenter_Factory implements Factory<EditOutputPresenter> {
  private final MembersInjector<EditOutputPresenter> editOutputPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public EditOutputPresenter_Factory(
      MembersInjector<EditOutputPresenter> editOutputPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.editOutputPresenterMembersInjector = editOutputPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditOutputPresenter get() {
    // Each get() call builds a separate presenter: the constructor argument comes first, and
    // member injection runs on the finished object.
    return MembersInjectors.injectMembers(
        editOutputPresenterMembersInjector, new EditOutputPresenter(apiProvider.get()));
  }

  public static Factory<EditOutputPresenter> create(
      MembersInjector<EditOutputPresenter> editOutputPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new EditOutputPresenter_Factory(editOutputPresenterMembersInjector, apiProvider);
  }
}
