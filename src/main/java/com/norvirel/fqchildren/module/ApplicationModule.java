package com.norvirel.fqchildren.module;

import com.norvirel.fqchildren.MyApp;

import dagger.Module;

/**
 * Module for the application object that MyApp hands to the component builder.
 */
@Module
public class ApplicationModule {
    private final MyApp application;

    public ApplicationModule(MyApp application) {
        this.application = application;
    }
}
