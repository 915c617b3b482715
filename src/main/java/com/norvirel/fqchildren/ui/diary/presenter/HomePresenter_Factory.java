/*
 * Supplies HomePresenter instances for Dagger. get takes an Api from the provider, constructs a
 * new presenter and passes it through the members injector before returning it, so each call
 * yields a separate presenter with its own page counter and refresh flag. The static create method
 * simply wraps the constructor.
 */
package com.norvirel.fqchildren.ui.diary.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<Api> apiProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(apiProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<Api> apiProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, apiProvider);
  }
}
