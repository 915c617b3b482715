/*
 * Supplies TutorMienFragment with its presenter. The provider is held from construction.
 * injectMembers rejects a null instance, then passes the instance and the provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norvirel.fqchildren.ui.tutor;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorMienPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorMienFragment_MembersInjector implements MembersInjector<TutorMienFragment> {
  private final Provider<TutorMienPresenter> mPresenterProvider;

  public TutorMienFragment_MembersInjector(Provider<TutorMienPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This static factory returns a new injector around the given provider and does not cache or
   * share it.
   */
  public static MembersInjector<TutorMienFragment> create(
      Provider<TutorMienPresenter> mPresenterProvider) {
    return new TutorMienFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorMienFragment instance) {
    // Injecting into null fails fast with a descriptive NullPointerException, before the base
    // injector is ever reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
