/*
 * Fills a NotifyFragment's presenter from the given Provider. The assignment itself is delegated
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norvirel.fqchildren.ui.message;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.message.presenter.NotifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyFragment_MembersInjector implements MembersInjector<NotifyFragment> {
  private final Provider<NotifyPresenter> mPresenterProvider;

  public NotifyFragment_MembersInjector(Provider<NotifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<NotifyFragment> create(
      Provider<NotifyPresenter> mPresenterProvider) {
    return new NotifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotifyFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
