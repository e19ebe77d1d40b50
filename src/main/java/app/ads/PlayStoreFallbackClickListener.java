package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog click listener that opens the Play Store listing for this application.
 */
public class PlayStoreFallbackClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    /**
     * Creates a new listener.
     * @param activity Host activity used for intent launching
     */
    public PlayStoreFallbackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package id is fixed here, whereas PlayStoreLinkClickListener reads
        // RemoteMessage.pkg.
        String url = "https://play.google.com/store/apps/details?id=com.dalnetra.xxvivideoplayer.allformat";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only a missing store app is caught, and the toast says so.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Reached on both outcomes, so the host and the activities below it with its affinity
        // always finish.
        activity.finishAffinity();
    }
}
