/*
 * Static helpers that leave the app: they share its store link as plain text through a chooser,
 * open its store page to rate it, or open the stored policy URL.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.PrefsHelper;

public final class AppActions {

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        try {
            // The market: scheme needs a store app; without one, ActivityNotFoundException falls
            // back to the same id on the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Opens the policy URL the remote config stored; does nothing while none is stored.
     */
    public static void openPrivacyPolicy(Activity activity) {
        String url = PrefsHelper.getString(activity, "key_policy_url", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A URL that no app can open is dropped, so the tap just does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
