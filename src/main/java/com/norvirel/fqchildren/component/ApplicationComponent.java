package com.norvirel.fqchildren.component;

import com.norvirel.fqchildren.module.ApplicationModule;
import com.norvirel.fqchildren.module.HttpModule;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.WalletApi;

import dagger.Component;

/**
 * App-wide component built once in MyApp. Unscoped, because the unscoped HttpComponent depends on
 * it.
 */
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface ApplicationComponent {
  Api getApi();

  CourseApi getCourseApi();

  WalletApi getWalletApi();
}
