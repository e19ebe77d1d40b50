package com.dalnetra.xxvivideoplayer.allformat.myad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to manager.onStart and ignores onAny calls. When a logger is given, the
 * call runs only if logger.approveCall("onStart", 1) returns true.
 */
public class AdmobAdsHelper_AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AdmobAdsHelper.AppOpenManager manager;

    public AdmobAdsHelper_AppOpenManager_LifecycleAdapter(AdmobAdsHelper.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;

        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
