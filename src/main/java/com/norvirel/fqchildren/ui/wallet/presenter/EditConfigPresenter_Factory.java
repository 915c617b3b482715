/*
 * A Dagger Factory for EditConfigPresenter. get() builds a new presenter with a WalletApi taken
 * from apiProvider, then runs the members injector over it before returning it. create() is the
 * static entry point that wraps both dependencies in a factory.
 */
package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditConfigPresenter_Factory implements Factory<EditConfigPresenter> {
  private final MembersInjector<EditConfigPresenter> editConfigPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public EditConfigPresenter_Factory(
      MembersInjector<EditConfigPresenter> editConfigPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.editConfigPresenterMembersInjector = editConfigPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditConfigPresenter get() {
    // A new presenter is built on every get() call, so no instance is shared; the constructor
    // argument is supplied first and member injection happens after.
    return MembersInjectors.injectMembers(
        editConfigPresenterMembersInjector, new EditConfigPresenter(apiProvider.get()));
  }

  public static Factory<EditConfigPresenter> create(
      MembersInjector<EditConfigPresenter> editConfigPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new EditConfigPresenter_Factory(editConfigPresenterMembersInjector, apiProvider);
  }
}
