/*
 * Dispatches process lifecycle events to AppOpenManager. Only ON_START reaches it, as a call to
 * onMoveToForeground, and catch-all dispatches are ignored. When a MethodCallsLogger is supplied
 * it must approve the call first, which keeps the method from running twice for one event.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import androidx.lifecycle.LifecycleOwner;

public class AdXAdsHelper_AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
  public final AdXAdsHelper.AppOpenManager appOpenManager;

  public AdXAdsHelper_AppOpenManager_LifecycleAdapter(AdXAdsHelper.AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event, boolean onAny,
      androidx.lifecycle.MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        appOpenManager.onMoveToForeground();
      }
    }
  }
}
