package com.dalnetra.xxvivideoplayer.allformat.myad;

import androidx.lifecycle.k_2;

public class AdXAdsHelper_AppOpenManager_LifecycleAdapter implements androidx.lifecycle.f_2 {
  public final AdXAdsHelper.AppOpenManager appOpenManager;

  public AdXAdsHelper_AppOpenManager_LifecycleAdapter(AdXAdsHelper.AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void a(k_2 owner, androidx.lifecycle.g_2.b_2 event, boolean onAny,
      l2.e_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == androidx.lifecycle.g_2.b_2.ON_START) {
      if (!hasLogger || logger.c("onMoveToForeground", 1)) {
        appOpenManager.onMoveToForeground();
      }
    }
  }
}
