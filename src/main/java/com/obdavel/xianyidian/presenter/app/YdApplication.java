package com.obdavel.xianyidian.presenter.app;

import android.app.Application;

import com.obdavel.xianyidian.data.database.DBManager;
import com.obdavel.xianyidian.sdk.SdkContext;

public class YdApplication extends Application {

    private static YdApplication instance;

    public static boolean hasMainActivity;

    public static YdApplication getApplication() {
        return instance;
    }

    public static YdApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkContext.install(this);
        DBManager.install(this);
    }
}
