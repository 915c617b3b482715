package com.norvirel.fqchildren.ui.wallet.presenter;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Dagger Factory for MoneyBoxPresenter. get() builds a presenter around the WalletApi from
 * apiProvider and passes it through the members injector before returning it. create() wraps both
 * dependencies in a new factory.
 */
public final class MoneyBoxPresenter_Factory implements Factory<MoneyBoxPresenter> {
  private final MembersInjector<MoneyBoxPresenter> moneyBoxPresenterMembersInjector;

  private final Provider<WalletApi> apiProvider;

  public MoneyBoxPresenter_Factory(
      MembersInjector<MoneyBoxPresenter> moneyBoxPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    this.moneyBoxPresenterMembersInjector = moneyBoxPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MoneyBoxPresenter get() {
    // No caching happens here: every get() yields a fresh presenter, constructed first and
    // member-injected second.
    return MembersInjectors.injectMembers(
        moneyBoxPresenterMembersInjector, new MoneyBoxPresenter(apiProvider.get()));
  }

  public static Factory<MoneyBoxPresenter> create(
      MembersInjector<MoneyBoxPresenter> moneyBoxPresenterMembersInjector,
      Provider<WalletApi> apiProvider) {
    return new MoneyBoxPresenter_Factory(moneyBoxPresenterMembersInjector, apiProvider);
  }
}
