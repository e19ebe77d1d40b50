// Stand-in for the Facebook SDK's feature flags object.
package app.callbacks;

public final class SdkSettings {
    public static boolean primaryFeatureEnabled;
    public static boolean secondaryFeatureEnabled;
}
