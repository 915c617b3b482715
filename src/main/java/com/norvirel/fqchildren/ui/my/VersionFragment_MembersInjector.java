/*
 * Sets a VersionFragment's injected members through a Dagger MembersInjector that holds a Provider
 * of VersionPresenter. The create method and the constructor build it the same way, and
 * injectMembers rejects a null fragment before delegating.
 */
package com.norvirel.fqchildren.ui.my;

import com.norvirel.fqchildren.ui.base.BaseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionFragment_MembersInjector implements MembersInjector<VersionFragment> {
  private final Provider<VersionPresenter> mPresenterProvider;

  public VersionFragment_MembersInjector(Provider<VersionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VersionFragment> create(
      Provider<VersionPresenter> mPresenterProvider) {
    return new VersionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VersionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the BaseFragment injector, which fills mPresenter from the provider.
    // VersionFragment declares no injected members of its own.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
