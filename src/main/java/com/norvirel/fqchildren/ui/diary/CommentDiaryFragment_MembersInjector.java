/*
 * Supplies CommentDiaryFragment's dependencies for Dagger. injectMembers rejects a null instance,
 * then gives the presenter provider to the base fragment's injector, which sets the mPresenter
 * field.
 */
package com.norvirel.fqchildren.ui.diary;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.diary.presenter.CommentDiaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDiaryFragment_MembersInjector implements MembersInjector<CommentDiaryFragment> {
  private final Provider<CommentDiaryPresenter> mPresenterProvider;

  public CommentDiaryFragment_MembersInjector(Provider<CommentDiaryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentDiaryFragment> create(
      Provider<CommentDiaryPresenter> mPresenterProvider) {
    return new CommentDiaryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDiaryFragment instance) {
    // The null check fails at once with a clear message, instead of later inside the base-class
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseFragment, so the base class's injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
