/*
 * Dagger factory for TutorDepictPresenter. get constructs a fresh presenter with a CourseApi from
 * apiProvider, applies the members injector, and returns that same instance, so each call yields a
 * new, injected presenter.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorDepictPresenter_Factory implements Factory<TutorDepictPresenter> {
  private final MembersInjector<TutorDepictPresenter> tutorDepictPresenterMembersInjector;

  private final Provider<CourseApi> apiProvider;

  public TutorDepictPresenter_Factory(
      MembersInjector<TutorDepictPresenter> tutorDepictPresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    this.tutorDepictPresenterMembersInjector = tutorDepictPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public TutorDepictPresenter get() {
    return MembersInjectors.injectMembers(
        tutorDepictPresenterMembersInjector, new TutorDepictPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that builds the factory from the injector and the API provider; both are
   * kept for every later get.
   */
  public static Factory<TutorDepictPresenter> create(
      MembersInjector<TutorDepictPresenter> tutorDepictPresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    return new TutorDepictPresenter_Factory(tutorDepictPresenterMembersInjector, apiProvider);
  }
}
