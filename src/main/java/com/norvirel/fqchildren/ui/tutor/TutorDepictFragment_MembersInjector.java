/*
 * Gives a TutorDepictFragment its presenter through Dagger member injection. The injector keeps
 * the provider it is built with and, on each injectMembers call, passes the fragment and that
 * provider to BaseFragment_MembersInjector.injectMPresenter, so the shared base-fragment code does
 * the assignment.
 */
package com.norvirel.fqchildren.ui.tutor;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorDepictPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorDepictFragment_MembersInjector implements MembersInjector<TutorDepictFragment> {
  private final Provider<TutorDepictPresenter> mPresenterProvider;

  public TutorDepictFragment_MembersInjector(Provider<TutorDepictPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorDepictFragment> create(
      Provider<TutorDepictPresenter> mPresenterProvider) {
    return new TutorDepictFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorDepictFragment instance) {
    // A null fragment is rejected here with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
