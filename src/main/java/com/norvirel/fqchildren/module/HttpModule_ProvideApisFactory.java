/*
 * Dagger factory that produces the Api by passing a fresh OkHttpClient.Builder from its provider
 * to HttpModule.provideApis.
 */
package com.norvirel.fqchildren.module;

import com.norvirel.fqchildren.net.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideApisFactory implements Factory<Api> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideApisFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        module.provideApis(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideApisFactory(module, builderProvider);
  }
}
