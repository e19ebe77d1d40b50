// Stand-in for the Facebook SDK's UserSettingsManager (R8 name), used by the start-up block AppAdsManager.initAds inlines.
package app.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z0_2 {
    public static final z0_2 a = new z0_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final a_2 d = new a_2();
    public static final a_2 e = new a_2();

    public void j(a_2 setting) {
    }

    public void d() {
    }

    public static final class a_2 {
        public Boolean c;
        public long d;
    }
}
