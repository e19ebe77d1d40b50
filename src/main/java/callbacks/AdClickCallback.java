package callbacks;

import android.content.Intent;

import com.dalnetra.xxvivideoplayer.allformat.WhastPreviewActivity;

import app.adapters.MixedAdapter;
import app.ads.AdReadyListener;

/**
 * Opens the preview of the tapped status once the ad step is done.
 */
public final class AdClickCallback implements AdReadyListener {
    public final MixedAdapter adapter;
    public final int position;

    public AdClickCallback(MixedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onReady() {
        Intent intent = new Intent(adapter.fragment.requireContext(), WhastPreviewActivity.class);
        intent.putExtra("images", adapter.items.get(position).path);
        intent.putExtra("position", position);
        // Any value but "download" shows the save button.
        intent.putExtra("statusdownload", "status");
        adapter.fragment.startActivity(intent);
    }
}
