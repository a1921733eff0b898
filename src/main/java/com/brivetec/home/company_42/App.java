package com.brivetec.home.company_42;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Starts Hawk before any screen reads LocalDataSource.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
