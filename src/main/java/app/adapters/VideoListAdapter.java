/*
 * Shows video entries in a RecyclerView with native-ad slots mixed in, using the same
 * preference-driven scheme of inserting nulls into the caller's list. Each null becomes an ad row
 * that loads a native ad, and every other entry becomes a card with a thumbnail, file name, parent
 * folder name and an mm:ss duration. Tapping a card shows an ad first and then runs
 * OpenPlayerCallback with this adapter and the tapped entry. The context given to the constructor
 * is used for preferences, inflation, image loading and the AppCompatActivity casts.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.PrefsHelper;

import media.VideoEntry;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VideoEntry> items;
    public Context context;

    /**
     * Inserts ad slots into the passed list itself, so the list must be mutable and is shared with
     * the caller.
     */
    public VideoListAdapter(Context context, List<VideoEntry> items) {
        this.items = items;
        this.context = context;


        // An existing null means ad slots are already present, so none are added again.
        if (items.contains(null)) {
            return;
        }
        if (context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_1", false)) {

            // The first slot goes before the third original entry and needs at least three
            // entries.
            if (items.size() > 2) {
                items.add(2, null);
            }

        }

        if (context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_2", false)) {

            // Index 11 accounts for the shift caused by the first slot, so the second slot still
            // precedes original entry 10.
            int position = context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_native_list_1", false) ? 11 : 10;
            if (items.size() > position) {
                items.add(position, null);
            }
        }

        if (context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_3", false)) {

            // Each earlier slot that is disabled pulls this index back by one (21, 20 or 19),
            // keeping the third slot before original entry 19.
            int position = 21;
            if (!context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_native_list_1", false)) {
                position -= 1;
            }
            if (!context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_native_list_2", false)) {
                position -= 1;
            }
            if (items.size() > position) {
                items.add(position, null);
            }
        }


    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return items.get(position) == null ? 0 : 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        // Type 1 rows were created as VideoItemHolder by onCreateViewHolder, so the cast matches.
        if (itemViewType == 1) {
            VideoItemHolder videoHolder = (VideoItemHolder) holder;
            VideoEntry video = items.get(position);

            File file = new File(video.path);
            String videoName = file.getName();
            String folderName = new File(video.path).getParentFile().getName();
            // The duration is treated as milliseconds and converted to an int through its string
            // form.
            int durationMs = Integer.parseInt(String.valueOf(video.duration));
            // Minutes are whole minutes, and seconds are the remainder: 125000 ms gives 2 minutes
            // and 125 - 120 = 5 seconds, shown as "02:05"; minutes are not capped at 59, so
            // 3725000 ms shows "62:05".
            String durationLabel = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs), TimeUnit.MILLISECONDS.toSeconds(durationMs) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs))
            );

            // Decodes the thumbnail at 300x300 and center-crops it, rather than loading the
            // full-size frame.
            Glide.with(context).load(video.path).apply(new RequestOptions().override(300, 300)
                    .centerCrop()).into(videoHolder.thumbnail);


            videoHolder.videoPath.setText(videoName);
            videoHolder.folderPath.setText(folderName);
            videoHolder.durationText.setText(durationLabel);

            // The listener is set again on every bind and captures the entry object itself, not
            // its position.
            videoHolder.cardParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The constructor's context must be an AppCompatActivity, or this cast throws when
                    // the card is tapped.
                    AppAdsManager.showBackAdWithFallback((AppCompatActivity) context, new com.dalnetra.xxvivideoplayer.allformat.OpenPlayerCallback(VideoListAdapter.this, video));

                }
            });


        } else {
            AdHolder ad = (AdHolder) holder;
            // Loads a native ad on each bind of an ad row; this also casts the context to
            // AppCompatActivity.
            AppAdsManager.loadNativeAd((AppCompatActivity) context, ad.container,PrefsHelper.getBoolean(context,"key_native_list_large",false));
            return;
        }
    }

    private static final int AD = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows and video rows use different layouts; the binding code relies on type 0 always
        // getting AdHolder.
        if (viewType == AD) {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_ads, parent, false));
        } else {
            return new VideoItemHolder(LayoutInflater.from(context).inflate(R.layout.videos_fragment_adapter, parent, false));
        }
    }


    public class AdHolder extends RecyclerView.ViewHolder {


        public RelativeLayout container;

        public AdHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.mainlayout);

        }
    }


    public class VideoItemHolder extends RecyclerView.ViewHolder {

        public CardView cardParent;

        public TextView videoPath;
        public ImageView thumbnail;
        public TextView folderPath;
        public TextView durationText;

        public VideoItemHolder(View view) {
            super(view);


            this.thumbnail = view.findViewById(R.id.iv_video_image);
            this.cardParent = view.findViewById(R.id.card_parent);

            this.videoPath = view.findViewById(R.id.tv_video_path);
            this.folderPath = view.findViewById(R.id.tv_folder_path);
            this.durationText = view.findViewById(R.id.tv_video_duration);

        }

    }

}
