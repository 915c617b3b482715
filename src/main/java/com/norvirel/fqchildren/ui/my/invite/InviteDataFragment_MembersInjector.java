/*
 * Implements Dagger's MembersInjector for InviteDataFragment. It holds a provider for
 * InviteDataPresenter and hands it to the base fragment's injector, which sets the presenter
 * field.
 */
package com.norvirel.fqchildren.ui.my.invite;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.InviteDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteDataFragment_MembersInjector implements MembersInjector<InviteDataFragment> {
  private final Provider<InviteDataPresenter> mPresenterProvider;

  public InviteDataFragment_MembersInjector(Provider<InviteDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<InviteDataFragment> create(
      Provider<InviteDataPresenter> mPresenterProvider) {
    return new InviteDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteDataFragment instance) {
    // A null fragment is rejected with an exception before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
