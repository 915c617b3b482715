/*
 * Dagger factory that builds an InviteDataPresenter. get() pulls an Api from apiProvider, calls
 * the @Inject constructor with it, and passes the new instance through the members injector before
 * returning it. create() is the static entry point that wraps both dependencies in a factory.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteDataPresenter_Factory implements Factory<InviteDataPresenter> {
  /**
   * Runs on each freshly constructed presenter to fill any member injection points it declares.
   */
  private final MembersInjector<InviteDataPresenter> inviteDataPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public InviteDataPresenter_Factory(
      MembersInjector<InviteDataPresenter> inviteDataPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.inviteDataPresenterMembersInjector = inviteDataPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InviteDataPresenter get() {
    return MembersInjectors.injectMembers(
        inviteDataPresenterMembersInjector, new InviteDataPresenter(apiProvider.get()));
  }

  public static Factory<InviteDataPresenter> create(
      MembersInjector<InviteDataPresenter> inviteDataPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new InviteDataPresenter_Factory(inviteDataPresenterMembersInjector, apiProvider);
  }
}
