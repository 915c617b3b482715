/*
 * Injects MoneyBoxFragment's presenter. It keeps the presenter Provider given at creation, and
 * injectMembers passes it to the base fragment injector, which sets mPresenter on the instance.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.MoneyBoxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyBoxFragment_MembersInjector implements MembersInjector<MoneyBoxFragment> {
  private final Provider<MoneyBoxPresenter> mPresenterProvider;

  public MoneyBoxFragment_MembersInjector(Provider<MoneyBoxPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoneyBoxFragment> create(
      Provider<MoneyBoxPresenter> mPresenterProvider) {
    return new MoneyBoxFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoneyBoxFragment instance) {
    // A null target fails fast with a clear message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
