package com.norvirel.fqchildren.component;

import com.norvirel.fqchildren.module.ApplicationModule;
import com.norvirel.fqchildren.module.HttpModule;
import com.norvirel.fqchildren.module.HttpModule_ProvideApisFactory;
import com.norvirel.fqchildren.module.HttpModule_ProvideCourseApisFactory;
import com.norvirel.fqchildren.module.HttpModule_ProvideOkHttpClientFactory;
import com.norvirel.fqchildren.module.HttpModule_ProvideWalletApisFactory;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.WalletApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Written in the form Dagger generates.
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

  private Provider<Api> provideApisProvider;

  private Provider<CourseApi> provideCourseApisProvider;

  private Provider<WalletApi> provideWalletApisProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The bindings are unscoped: each component method runs its @Provides method again. Api,
    // CourseApi and WalletApi stay single instances through their own getInstance.
    this.provideOkHttpClientProvider = HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule);

    this.provideApisProvider =
        HttpModule_ProvideApisFactory.create(builder.httpModule, provideOkHttpClientProvider);

    this.provideCourseApisProvider =
        HttpModule_ProvideCourseApisFactory.create(builder.httpModule, provideOkHttpClientProvider);

    this.provideWalletApisProvider =
        HttpModule_ProvideWalletApisFactory.create(builder.httpModule, provideOkHttpClientProvider);
  }

  @Override
  public Api getApi() {
    return provideApisProvider.get();
  }

  @Override
  public CourseApi getCourseApi() {
    return provideCourseApisProvider.get();
  }

  @Override
  public WalletApi getWalletApi() {
    return provideWalletApisProvider.get();
  }

  public static final class Builder {
    private HttpModule httpModule;

    private Builder() {}

    public ApplicationComponent build() {
      // HttpModule has a no-arg constructor, so it is created when none was set.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * ApplicationModule binds nothing the component uses, so the instance is only checked for
     * null.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
