/*
 * Dagger factory for TutorCoursePresenter. Each get builds a new presenter around a CourseApi
 * drawn from apiProvider, then runs the members injector over it so any field injection also
 * applies; create wraps the same two dependencies.
 */
package com.norvirel.fqchildren.ui.tutor.presenter;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorCoursePresenter_Factory implements Factory<TutorCoursePresenter> {
  private final MembersInjector<TutorCoursePresenter> tutorCoursePresenterMembersInjector;

  private final Provider<CourseApi> apiProvider;

  public TutorCoursePresenter_Factory(
      MembersInjector<TutorCoursePresenter> tutorCoursePresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    this.tutorCoursePresenterMembersInjector = tutorCoursePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public TutorCoursePresenter get() {
    // Constructor injection happens first and member injection second; injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        tutorCoursePresenterMembersInjector, new TutorCoursePresenter(apiProvider.get()));
  }

  public static Factory<TutorCoursePresenter> create(
      MembersInjector<TutorCoursePresenter> tutorCoursePresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    return new TutorCoursePresenter_Factory(tutorCoursePresenterMembersInjector, apiProvider);
  }
}
