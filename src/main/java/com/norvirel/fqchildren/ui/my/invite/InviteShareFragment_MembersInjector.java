/*
 * Sets the fragment's presenter from a Provider. It delegates the field write to
 * BaseFragment_MembersInjector.injectMPresenter, so the presenter assignment lives in one shared
 * place.
 */
package com.norvirel.fqchildren.ui.my.invite;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.InviteSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteShareFragment_MembersInjector implements MembersInjector<InviteShareFragment> {
  private final Provider<InviteSharePresenter> mPresenterProvider;

  public InviteShareFragment_MembersInjector(Provider<InviteSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteShareFragment> create(
      Provider<InviteSharePresenter> mPresenterProvider) {
    return new InviteShareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteShareFragment instance) {
    // A null instance is rejected before delegation, so the injection never reaches a null
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
