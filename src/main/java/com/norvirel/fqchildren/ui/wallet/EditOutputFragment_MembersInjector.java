/*
 * Dagger members injector for EditOutputFragment. It holds an EditOutputPresenter provider and,
 * for each fragment passed in, delegates to BaseFragment_MembersInjector to set the presenter
 * field; a null instance is rejected with a NullPointerException before any injection.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.EditOutputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOutputFragment_MembersInjector
    implements MembersInjector<EditOutputFragment> {
  private final Provider<EditOutputPresenter> mPresenterProvider;

  public EditOutputFragment_MembersInjector(Provider<EditOutputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditOutputFragment> create(
      Provider<EditOutputPresenter> mPresenterProvider) {
    return new EditOutputFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditOutputFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
