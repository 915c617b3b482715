/*
 * Dagger factory that produces the CourseApi by handing a fresh OkHttpClient.Builder from its
 * provider to HttpModule.provideCourseApis.
 */
package com.norvirel.fqchildren.module;

import com.norvirel.fqchildren.net.CourseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideCourseApisFactory implements Factory<CourseApi> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideCourseApisFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CourseApi get() {
    return Preconditions.checkNotNull(
        module.provideCourseApis(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseApi> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideCourseApisFactory(module, builderProvider);
  }
}
