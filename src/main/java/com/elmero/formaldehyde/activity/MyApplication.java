/*
 * Process-wide application object. onCreate publishes itself in a static field and creates one
 * DatabaseHelper and one SignalManager. Other code reaches these through the getters for the life
 * of the process.
 */
package com.elmero.formaldehyde.activity;

import android.app.Application;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.audio.SignalManager;
import com.elmero.formaldehyde.util.Logger;

import java.lang.reflect.Method;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();

    public static MyApplication instance = null;

    private DatabaseHelper dataManager = null;

    private SignalManager signalManager = null;

    private boolean initialized =false;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "onCreate");
        // The static reference is null until this runs, so code that reads it before application
        // startup sees null.
        instance = this;
        // A single helper is created here and shared through getDataManager.
        dataManager = new DatabaseHelper(this);
        // The log is cleared on each process start.
        Logger.clearLog();
        signalManager = new SignalManager();
    }

    public DatabaseHelper getDataManager(){
        return dataManager;
    }

    public SignalManager getSignalManager(){
        return signalManager;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.warn(TAG, "onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.warn(TAG, "onTerminate");
    }

    /**
     * Reads one system property by reflection, because android.os.SystemProperties is not part of
     * the public SDK. Any failure is printed, and prop keeps its empty starting value.
     */
    private void logSystemProperty(){
        String prop = "";
        try {

            //根据类的名字获取类

            Class localClass = Class.forName("android.os.SystemProperties");

            //根据方法名获取方法

            Method localMethod = localClass.getDeclaredMethod("get", new Class[]{String.class});

            //根据参数获取属性值

            prop = (String) localMethod.invoke(null, new Object[]{"ro.config.hw_dolby"});

            Logger.debug(TAG, "prop : "+prop);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
