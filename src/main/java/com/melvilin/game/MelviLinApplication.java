package com.melvilin.game;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

/**
 * The application: holds the process-wide instance that preferences, resources and messages are
 * read through, and sets up the analytics that the screens report their resume and pause to.
 */
public class MelviLinApplication extends Application {

    private static MelviLinApplication instance;

    public static MelviLinApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
