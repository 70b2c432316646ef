/*
 * Application entry that installs MultiDex before anything else and logs the process name and the
 * ad SDK version name for debugging.
 */
package com.test.opensetdemo;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.kc.openset.config.OSETSDK;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Application.getProcessName exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            Log.e("aaaaaa", "进程名：" + processName);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("aaaaaaaadfsdf", "当前版本号：" + OSETSDK.getInstance().getVersionName() + "——android O版本号：" + Build.VERSION_CODES.O);
    }
}
