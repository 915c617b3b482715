/*
 * Dagger factory that produces VersionPresenter instances. get() resolves an Api from apiProvider,
 * calls the @Inject constructor, and returns the object after the members injector has processed
 * it. create() builds the factory from those two inputs.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> versionPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public VersionPresenter_Factory(
      MembersInjector<VersionPresenter> versionPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.versionPresenterMembersInjector = versionPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public VersionPresenter get() {
    return MembersInjectors.injectMembers(
        versionPresenterMembersInjector, new VersionPresenter(apiProvider.get()));
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> versionPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new VersionPresenter_Factory(versionPresenterMembersInjector, apiProvider);
  }
}
