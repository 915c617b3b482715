package com.norvirel.fqchildren.ui.base;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseFragment; every fragment's own MembersInjector hands
 * off to injectMPresenter.
 */
public final class BaseFragment_MembersInjector {

  private BaseFragment_MembersInjector() {}

  public static <T extends BaseContract.BasePresenter> void injectMPresenter(
      BaseFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
