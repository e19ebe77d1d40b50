/*
 * Decodes the folder's videos from a Gson array in the jsondata extra into videos, then shows them
 * in a vertical list through the inner adapter, one row per entry. A row tap runs
 * AppAdsManager.showBackAdWithFallback first. ActivityVideoPlayer starts only from its onReady,
 * with the tapped entry's path as the link extra, so the player opens after the ad step rather
 * than on the tap itself.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalnetra.xxvivideoplayer.allformat.inter.VideoItem;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdReadyListener;

/**
 * Lists the videos of one folder, sent as JSON in "jsondata" with its name in "foldername". A tap
 * plays the video in ActivityVideoPlayer.
 */
public class MediaAppActivity extends AppCompatActivity {
    public String folderName;
    public List<VideoItem> videos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        folderName = getIntent().getStringExtra("foldername");
        // Gson returns null for a null extra, and getItemCount then reports zero rows rather than
        // failing.
        videos = new Gson().fromJson(getIntent().getStringExtra("jsondata"), new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
        ((TextView) findViewById(R.id.header)).setText(folderName);
        // The header arrow goes through onBackPressed, so it acts like the system back button.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FolderVideosAdapter());
    }

    /**
     * Inner rather than static, so it reads the activity's videos and folderName without copies.
     */
    public class FolderVideosAdapter extends RecyclerView.Adapter<FolderVideosAdapter.VideoHolder> {

        @Override
        public int getItemCount() {
            return videos == null ? 0 : videos.size();
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false applies the row's layout params while leaving
            // the adding to RecyclerView.
            return new VideoHolder(LayoutInflater.from(MediaAppActivity.this).inflate(R.layout.videos_fragment_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // item is final, so each click listener keeps the entry of its own bind, even after
            // the holder is rebound to another position.
            final VideoItem item = videos.get(position);
            holder.videoName.setText(item.displayName);
            // Every row shows the folder name from the intent, not a value of its own.
            holder.folderName.setText(folderName);
            holder.duration.setText(item.duration);
            // Thumbnails are decoded at 300 by 300 and center-cropped, which keeps memory per row
            // small.
            Glide.with(MediaAppActivity.this).load(item.path).apply(new RequestOptions().override(300, 300).centerCrop()).into(holder.thumbnail);
            holder.cardParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppAdsManager.showBackAdWithFallback(MediaAppActivity.this, new AdReadyListener() {
                        @Override
                        public void onReady() {
                            startActivity(new Intent(MediaAppActivity.this, ActivityVideoPlayer.class).putExtra("link", item.path));
                        }
                    });
                }
            });
        }

        /**
         * Looks the row's views up once when the holder is made, so binding does none.
         */
        public class VideoHolder extends RecyclerView.ViewHolder {
            public View cardParent;
            public ImageView thumbnail;
            public TextView videoName;
            public TextView folderName;
            public TextView duration;

            public VideoHolder(View view) {
                super(view);
                cardParent = view.findViewById(R.id.card_parent);
                thumbnail = view.findViewById(R.id.iv_video_image);
                videoName = view.findViewById(R.id.tv_video_path);
                folderName = view.findViewById(R.id.tv_folder_path);
                duration = view.findViewById(R.id.tv_video_duration);
            }
        }
    }
}
