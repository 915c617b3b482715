/*
 * Builds CoursePresenter instances for Dagger. It takes a CourseApi from its provider for the
 * constructor, then lets the members injector fill the new presenter's fields. Each get() call
 * constructs a new presenter.
 */
package com.norvirel.fqchildren.ui.course.presenter;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> coursePresenterMembersInjector;
  private final Provider<CourseApi> apiProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    this.coursePresenterMembersInjector = coursePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public CoursePresenter get() {
    // The constructor runs first with the provided API, then member injection runs on that object,
    // and the injected object is returned.
    return MembersInjectors.injectMembers(
        coursePresenterMembersInjector, new CoursePresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<CourseApi> apiProvider) {
    return new CoursePresenter_Factory(coursePresenterMembersInjector, apiProvider);
  }
}
