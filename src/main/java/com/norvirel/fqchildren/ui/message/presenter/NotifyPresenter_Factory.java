/*
 * Supplies NotifyPresenter instances for dependency injection: each get() builds a fresh presenter
 * from the Api the provider returns, then runs the members injector over it before returning it.
 */
package com.norvirel.fqchildren.ui.message.presenter;

import com.norvirel.fqchildren.net.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotifyPresenter_Factory implements Factory<NotifyPresenter> {

    private final MembersInjector<NotifyPresenter> notifyPresenterMembersInjector;
    /**
     * Resolved on every get(), not at construction.
     */
    private final Provider<Api> apiProvider;

    public NotifyPresenter_Factory(MembersInjector<NotifyPresenter> notifyPresenterMembersInjector, Provider<Api> apiProvider) {
        this.notifyPresenterMembersInjector = notifyPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * No instance is cached, so two calls yield two separate presenters, each with its own Api
     * lookup from apiProvider.
     */
    public NotifyPresenter get() {
        return MembersInjectors
                .injectMembers(
                        notifyPresenterMembersInjector,
                        new NotifyPresenter(apiProvider.get()));
    }

    public static Factory<NotifyPresenter> create(MembersInjector<NotifyPresenter> notifyPresenterMembersInjector,
                                                  Provider<Api> apiProvider) {
        return new NotifyPresenter_Factory(notifyPresenterMembersInjector, apiProvider);
    }

}
