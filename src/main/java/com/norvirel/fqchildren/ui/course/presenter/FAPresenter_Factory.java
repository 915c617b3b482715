/*
 * Builds FAPresenter instances for Dagger. It constructs each presenter with a CourseApi from the
 * provider, then applies member injection before returning it. Every get() call creates a new
 * presenter.
 */
package com.norvirel.fqchildren.ui.course.presenter;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FAPresenter_Factory implements Factory<FAPresenter> {
  private final MembersInjector<FAPresenter> fAPresenterMembersInjector;
  private final Provider<CourseApi> apiProvider;

  public FAPresenter_Factory(
      MembersInjector<FAPresenter> fAPresenterMembersInjector, Provider<CourseApi> apiProvider) {
    this.fAPresenterMembersInjector = fAPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public FAPresenter get() {
    // Construct with the provided API first, then run member injection on that same instance and
    // return it.
    return MembersInjectors.injectMembers(
        fAPresenterMembersInjector, new FAPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that bundles the injector and API provider into a new factory.
   */
  public static Factory<FAPresenter> create(
      MembersInjector<FAPresenter> fAPresenterMembersInjector, Provider<CourseApi> apiProvider) {
    return new FAPresenter_Factory(fAPresenterMembersInjector, apiProvider);
  }
}
