/*
 * Injects OutputRecordFragment's presenter. It holds the presenter Provider given at creation and,
 * on injectMembers, delegates to the base fragment injector, which assigns mPresenter.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.OutputRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutputRecordFragment_MembersInjector implements MembersInjector<OutputRecordFragment> {
  private final Provider<OutputRecordPresenter> mPresenterProvider;

  public OutputRecordFragment_MembersInjector(
      Provider<OutputRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OutputRecordFragment> create(
      Provider<OutputRecordPresenter> mPresenterProvider) {
    return new OutputRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OutputRecordFragment instance) {
    // Rejects a null target before delegating, with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
