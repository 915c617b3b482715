/*
 * Sets InviteStatisticsFragment's presenter from a Provider. It delegates the field write to
 * BaseFragment_MembersInjector.injectMPresenter, the same helper the other fragment's injector
 * uses.
 */
package com.norvirel.fqchildren.ui.my.invite;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.InviteStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStatisticsFragment_MembersInjector implements MembersInjector<InviteStatisticsFragment> {
  private final Provider<InviteStatisticsPresenter> mPresenterProvider;

  public InviteStatisticsFragment_MembersInjector(
      Provider<InviteStatisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteStatisticsFragment> create(
      Provider<InviteStatisticsPresenter> mPresenterProvider) {
    return new InviteStatisticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteStatisticsFragment instance) {
    // A null fragment is rejected with NullPointerException, so the delegate is never called with
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
