/*
 * Dagger factory for InviteStatisticsPresenter. get() takes an Api from apiProvider, passes it to
 * the @Inject constructor, and returns the instance after the members injector has processed it.
 * create() is the static way to obtain the factory from an injector and an Api provider.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteStatisticsPresenter_Factory implements Factory<InviteStatisticsPresenter> {
  private final MembersInjector<InviteStatisticsPresenter> inviteStatisticsPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public InviteStatisticsPresenter_Factory(
      MembersInjector<InviteStatisticsPresenter> inviteStatisticsPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.inviteStatisticsPresenterMembersInjector = inviteStatisticsPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InviteStatisticsPresenter get() {
    return MembersInjectors.injectMembers(
        inviteStatisticsPresenterMembersInjector,
        new InviteStatisticsPresenter(apiProvider.get()));
  }

  public static Factory<InviteStatisticsPresenter> create(
      MembersInjector<InviteStatisticsPresenter> inviteStatisticsPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new InviteStatisticsPresenter_Factory(
        inviteStatisticsPresenterMembersInjector, apiProvider);
  }
}
