/*
 * Dagger factory for TutorMienPresenter. Each get constructs a presenter around a CourseApi taken
 * from apiProvider and runs the members injector on it before returning it.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorMienPresenter_Factory implements Factory<TutorMienPresenter> {
  private final MembersInjector<TutorMienPresenter> tutorMienPresenterMembersInjector;

  private final Provider<CourseApi> apiProvider;

  public TutorMienPresenter_Factory(
      MembersInjector<TutorMienPresenter> tutorMienPresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    this.tutorMienPresenterMembersInjector = tutorMienPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public TutorMienPresenter get() {
    // The provider is asked for a CourseApi on every get, so whether presenters share one API
    // object depends on how that provider is bound.
    return MembersInjectors.injectMembers(
        tutorMienPresenterMembersInjector, new TutorMienPresenter(apiProvider.get()));
  }

  public static Factory<TutorMienPresenter> create(
      MembersInjector<TutorMienPresenter> tutorMienPresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    return new TutorMienPresenter_Factory(tutorMienPresenterMembersInjector, apiProvider);
  }
}
