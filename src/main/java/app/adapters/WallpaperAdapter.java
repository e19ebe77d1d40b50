/*
 * Shows a grid of wallpaper images loaded by file name from a fixed remote base address. Tapping a
 * tile first looks for a copy in the app's private "liveDir" directory. If that copy exists, the
 * tap opens SetWallpaperActivity with its local path; otherwise it opens AIDownloadManager with
 * the remote address and the file name. Featured items get their own view type, but both view
 * types use the same layout and holder class.
 */
package app.adapters;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalnetra.xxvivideoplayer.allformat.AIDownloadManager;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.SetWallpaperActivity;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

/**
 * Adapter for the wallpaper grid. Items whose featured flag is set get view type featuredViewType (1);
 * all others get 0.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> items;
    public Context context;
    /**
     * Returned for featured items and compared against in onCreateViewHolder; non-featured items
     * use 0.
     */
    public int featuredViewType = 1;

    public WallpaperAdapter(Context context, ArrayList<VideoItem> items) {

        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (items.get(position).featured) {
            return featuredViewType;
        }
        return 0;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            final VideoItem item = items.get(position);
            // Only non-featured items get an image and a click listener; featured items take the
            // other branch, which binds neither.
            if (getItemViewType(position) == 0) {
                // The image address is the base address plus the item's file name, and the
                // download request builds the same address.
                RequestBuilder<Drawable> fullRequest = Glide
                        .with(this.context)
                        .load("https://media-host.example/API/RingtoneWallpaper/ai_art_wallpaper/" + item.fileName);

                fullRequest.into(((WallpaperHolder) holder).thumbnail);

                ((WallpaperHolder) holder).cardParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A wallpaper already stored locally is set at once; any other is downloaded first
                        File localDir = new ContextWrapper(WallpaperAdapter.this.context).getDir("liveDir", Context.MODE_PRIVATE);
                        // The local copy's path is the private directory plus the file name, so a
                        // download stored under that name is found on the next tap.
                        File localFile = new File(localDir + "/" + item.fileName);
                        if (localFile.exists()) {
                            context.startActivity(new Intent(context, SetWallpaperActivity.class).putExtra("download_path", localFile.getAbsolutePath()));
                        } else {
                            context.startActivity(new Intent(context, AIDownloadManager.class).putExtra("download_url", "https://media-host.example/API/RingtoneWallpaper/ai_art_wallpaper/" + item.fileName).putExtra("file_name", item.fileName));
                        }
                    }
                });


            } else {
                FrameLayout adContainer=holder.itemView.findViewById(R.id.layoutAds);
            }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout into WallpaperHolder, so the cast in
        // onBindViewHolder holds for either view type.
        if (viewType == featuredViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_wallpaper_adapter, parent, false);
            return new WallpaperHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_wallpaper_adapter, parent, false);
        return new WallpaperHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }
    public static class PlaceholderHolder extends RecyclerView.ViewHolder {

        protected PlaceholderHolder() {
            super(null);

        }

    }

    public class WallpaperHolder extends RecyclerView.ViewHolder {

        public CardView cardParent;
        public ImageView thumbnail;

        public WallpaperHolder(View view) {
            super(view);

            this.cardParent = view.findViewById(R.id.card_parent);

            this.thumbnail = view.findViewById(R.id.iv_video_theme);

        }

    }


}
