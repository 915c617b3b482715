/*
 * Gives an injected wallet-jar fragment its presenter. injectMembers rejects a null fragment, then
 * passes the fragment and the presenter provider to the base fragment's injector, which sets the
 * presenter field. create is a static factory that does the same as the constructor.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.SiGuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiGuanFragment_MembersInjector implements MembersInjector<SiGuanFragment> {
  private final Provider<SiGuanPresenter> mPresenterProvider;

  public SiGuanFragment_MembersInjector(Provider<SiGuanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SiGuanFragment> create(
      Provider<SiGuanPresenter> mPresenterProvider) {
    return new SiGuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SiGuanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
