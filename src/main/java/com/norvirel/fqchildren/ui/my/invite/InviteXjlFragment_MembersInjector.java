/*
 * Supplies InviteXjlFragment's presenter through Dagger. The Provider is held from construction,
 * and each injectMembers call passes it to BaseFragment_MembersInjector, which sets the shared
 * mPresenter field.
 */
package com.norvirel.fqchildren.ui.my.invite;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.InviteSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteXjlFragment_MembersInjector
    implements MembersInjector<InviteXjlFragment> {
  private final Provider<InviteSharePresenter> mPresenterProvider;

  public InviteXjlFragment_MembersInjector(Provider<InviteSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteXjlFragment> create(
      Provider<InviteSharePresenter> mPresenterProvider) {
    return new InviteXjlFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteXjlFragment instance) {
    // A null target fails fast with an explicit message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
