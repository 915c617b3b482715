/*
 * Fills the presenter field of FAListFragment from a Provider of FAPresenter. It hands the work to
 * the base fragment's injector, because the field is declared in BaseFragment.
 */
package com.norvirel.fqchildren.ui.course;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.course.presenter.FAPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAListFragment_MembersInjector implements MembersInjector<FAListFragment> {
  private final Provider<FAPresenter> mPresenterProvider;

  public FAListFragment_MembersInjector(Provider<FAPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAListFragment> create(Provider<FAPresenter> mPresenterProvider) {
    return new FAListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAListFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
