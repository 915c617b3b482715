/*
 * Dagger factory that produces the WalletApi by giving HttpModule.provideWalletApis a fresh
 * OkHttpClient.Builder taken from its provider.
 */
package com.norvirel.fqchildren.module;

import com.norvirel.fqchildren.net.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideWalletApisFactory implements Factory<WalletApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideWalletApisFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public WalletApi get() {
    return Preconditions.checkNotNull(
        module.provideWalletApis(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletApi> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideWalletApisFactory(module, builderProvider);
  }
}
