package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog click listener that opens the Play Store listing on the native host.
 */
public final class PlayStoreLinkClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity host;

    public PlayStoreLinkClickListener(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listing URL is built from RemoteMessage.pkg at click time.
        String packageName = RemoteMessage.pkg;
        try {
            String url = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            host.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(host, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the store opened, so this button always finishes the host and the
        // activities below it sharing its affinity.
        host.finishAffinity();
    }
}
