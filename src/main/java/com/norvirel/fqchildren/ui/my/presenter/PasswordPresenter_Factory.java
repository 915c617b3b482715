/*
 * Dagger factory for PasswordPresenter. get() asks apiProvider for an Api, builds the presenter
 * through its @Inject constructor, and returns it after the members injector has run on it.
 * create() wraps the injector and provider in a new factory.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.passwordPresenterMembersInjector = passwordPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordPresenter get() {
    return MembersInjectors.injectMembers(
        passwordPresenterMembersInjector, new PasswordPresenter(apiProvider.get()));
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new PasswordPresenter_Factory(passwordPresenterMembersInjector, apiProvider);
  }
}
