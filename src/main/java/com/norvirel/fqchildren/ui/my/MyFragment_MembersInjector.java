/*
 * Fills MyFragment's presenter for Dagger: create wraps a MyPresenter provider, and injectMembers
 * checks the fragment, then hands the provider to BaseFragment_MembersInjector, which stores one
 * get() result in the fragment's inherited mPresenter.
 */
package com.norvirel.fqchildren.ui.my;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
