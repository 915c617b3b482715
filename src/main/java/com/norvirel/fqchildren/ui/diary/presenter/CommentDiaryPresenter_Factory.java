/*
 * Builds a CommentDiaryPresenter for Dagger. Each get call takes an Api from the provider,
 * constructs a new presenter with it, then runs the members injector on that presenter before
 * returning it. The static create method is a shortcut to the constructor that accepts the same
 * two dependencies.
 */
package com.norvirel.fqchildren.ui.diary.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentDiaryPresenter_Factory implements Factory<CommentDiaryPresenter> {
  private final MembersInjector<CommentDiaryPresenter> commentDiaryPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public CommentDiaryPresenter_Factory(
      MembersInjector<CommentDiaryPresenter> commentDiaryPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.commentDiaryPresenterMembersInjector = commentDiaryPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentDiaryPresenter get() {
    // injectMembers returns the instance it was given, so the freshly built presenter comes back
    // once its members are injected.
    return MembersInjectors.injectMembers(
        commentDiaryPresenterMembersInjector, new CommentDiaryPresenter(apiProvider.get()));
  }

  public static Factory<CommentDiaryPresenter> create(
      MembersInjector<CommentDiaryPresenter> commentDiaryPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new CommentDiaryPresenter_Factory(commentDiaryPresenterMembersInjector, apiProvider);
  }
}
