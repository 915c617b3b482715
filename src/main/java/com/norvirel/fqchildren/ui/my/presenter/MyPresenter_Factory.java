/*
 * Dagger factory that builds MyPresenter. get() passes apiProvider's Api to the @Inject
 * constructor and runs the members injector on the new object before returning it, and create()
 * constructs the factory.
 */
package com.norvirel.fqchildren.ui.my.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector, Provider<Api> apiProvider) {
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyPresenter get() {
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector, new MyPresenter(apiProvider.get()));
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector, Provider<Api> apiProvider) {
    return new MyPresenter_Factory(myPresenterMembersInjector, apiProvider);
  }
}
