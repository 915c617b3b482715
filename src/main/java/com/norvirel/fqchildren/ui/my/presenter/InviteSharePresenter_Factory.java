/*
 * Dagger factory that creates an InviteSharePresenter from two providers, one for Api and one for
 * CourseApi. get() resolves both providers, constructs the presenter with them in constructor
 * order, and runs the members injector on the result before returning it. create() builds the
 * factory from the injector and the two providers.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.CourseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteSharePresenter_Factory implements Factory<InviteSharePresenter> {
  private final MembersInjector<InviteSharePresenter> inviteSharePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<CourseApi> courseApiProvider;

  public InviteSharePresenter_Factory(
      MembersInjector<InviteSharePresenter> inviteSharePresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<CourseApi> courseApiProvider) {
    this.inviteSharePresenterMembersInjector = inviteSharePresenterMembersInjector;
    this.apiProvider = apiProvider;
    this.courseApiProvider = courseApiProvider;
  }

  @Override
  public InviteSharePresenter get() {
    // apiProvider.get() is evaluated before courseApiProvider.get() because Java evaluates
    // arguments left to right, and every call yields a new presenter.
    return MembersInjectors.injectMembers(
        inviteSharePresenterMembersInjector,
        new InviteSharePresenter(apiProvider.get(), courseApiProvider.get()));
  }

  public static Factory<InviteSharePresenter> create(
      MembersInjector<InviteSharePresenter> inviteSharePresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<CourseApi> courseApiProvider) {
    return new InviteSharePresenter_Factory(
        inviteSharePresenterMembersInjector, apiProvider, courseApiProvider);
  }
}
