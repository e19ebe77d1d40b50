/*
 * Lists the folder names keyed in the map from Utility.loadVideos in a vertical RecyclerView, with
 * native ad rows mixed in at fixed positions. onCreate loads the folder-to-videos map and the
 * badge map once, sorts the names and hands them to the inner adapter, which binds each row by
 * looking its name up in those two maps of the activity. Tapping a folder row goes through the ads
 * manager with a TaskDispatcher, and back presses go through it with a navigation callback. Each
 * resume requests the screen's native ad, and later resumes also rebind the list while
 * key_reload_back is on.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.inter.Utility;
import com.dalnetra.xxvivideoplayer.allformat.inter.VideoItem;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.ads.PrefsHelper;

import app.callbacks.TaskDispatcher;

import androidx.core.util.Pair;

public class FolderVideoActivity extends AppCompatActivity {
    /**
     * Maps each folder name to its videos. It is filled in onCreate and read by the adapter for
     * each row's video count.
     */
    public HashMap<String, List<VideoItem>> videosByFolder;
    /**
     * Maps each folder name to a list whose size is shown as that row's badge, and folders missing
     * here show no badge. onCreate replaces it with the result of Utility.findNewVideoIds.
     */
    public HashMap<String, List<String>> folderBadges = new HashMap<>();
    public FolderAdapter folderAdapter;
    public RecyclerView folderRecycler;
    public boolean firstResume = false;

    @Override
    public void onBackPressed() {
        com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showBackAd(this, new ScreenNavigationCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Drawable backg = AppCompatResources.getDrawable(this, R.drawable.drawable_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(backg);
        setContentView(R.layout.folder_video_activity);
        TextView header = findViewById(R.id.header);
        header.setText("Video Folders");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        folderRecycler = findViewById(R.id.folderrecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        folderRecycler.setLayoutManager(linearLayoutManager);
        folderAdapter = new FolderAdapter(this);
        folderRecycler.setAdapter(folderAdapter);

        // The pair's first value is cast to the folder map. Its second value is only passed on to
        // findNewVideoIds to build the badge map.
        Pair result = Utility.loadVideos(this);
        this.videosByFolder = (HashMap) result.first;
        String[] folderNames = videosByFolder.keySet().toArray(new String[videosByFolder.size()]);
        this.folderBadges = Utility.findNewVideoIds(this, this.videosByFolder, (HashMap) result.second);
        // Compares lowercased names so case does not split the order: "camera", "Download",
        // "WhatsApp" keep that order instead of the capitalized names sorting first.
        Arrays.sort(folderNames, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });

        // Must follow the sort, since addFolderList inserts ad slots at fixed indexes of the list
        // it is given.
        folderAdapter.addFolderList(folderNames);
        folderAdapter.notifyDataSetChanged();
        if (folderRecycler != null) {
            // The cache is sized to the folder count only, and ad slots added by the adapter are
            // not counted.
            folderRecycler.setItemViewCacheSize(this.videosByFolder.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
        // The first resume only requests the small ad (flag false). Later resumes with
        // key_reload_back on, its default, also rebind every row before requesting the ad again.
        if (!firstResume) {
            com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, false);
            firstResume = true;
        } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
            if (folderAdapter != null) {
                folderAdapter.notifyDataSetChanged();
            }
            com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, false);
        }
    }

    /**
     * Holds the sorted folder names plus null entries for ad rows. View type 0 is an ad row and
     * type 1 a folder row.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public FolderVideoActivity activity;
        public ArrayList<String> folderNames = new ArrayList<String>();

        public FolderAdapter(FolderVideoActivity folderVideoActivity) {
            this.activity = folderVideoActivity;
        }

        // null entries mark the positions of native ad slots
        public void addFolderList(String[] strArr) {
            for (String str : strArr) {
                this.folderNames.add(str);
            }
            // Each ad slot is inserted only when at least one entry would follow it, so an ad
            // never ends the list. Measured in folders, the slots fall after 2, 10 and 19 folders
            // whatever mix is on. With all three keys on and 30 folders, nulls go to index 2, then
            // 11, then 21, leaving folders at 0-1, 3-10 and 12-20. Each earlier slot that is off
            // lowers a later index by one to keep those counts.
            if (PrefsHelper.getBoolean(this.activity, "key_native_list_1", false) && this.folderNames.size() > 2) {
                this.folderNames.add(2, null);
            }
            if (PrefsHelper.getBoolean(this.activity, "key_native_list_2", false)) {
                int indexNumber = 11;
                if (!PrefsHelper.getBoolean(this.activity, "key_native_list_1", false)) {
                    indexNumber = 10;
                }
                if (this.folderNames.size() > indexNumber) {
                    this.folderNames.add(indexNumber, null);
                }
            }
            if (PrefsHelper.getBoolean(this.activity, "key_native_list_3", false)) {
                int indexNumber = 21;
                if (!PrefsHelper.getBoolean(this.activity, "key_native_list_1", false)) {
                    indexNumber = 20;
                }
                if (!PrefsHelper.getBoolean(this.activity, "key_native_list_2", false)) {
                    --indexNumber;
                }
                if (this.folderNames.size() > indexNumber) {
                    this.folderNames.add(indexNumber, null);
                }
            }
        }

        @Override
        public int getItemCount() {
            ArrayList<String> arrayList = this.folderNames;
            return arrayList == null ? 0 : arrayList.size();
        }

        @Override
        public int getItemViewType(int i) {
            return this.folderNames.get(i) == null ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder.getItemViewType() == 1) {
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                String folderName = this.folderNames.get(i);
                // Capitalizes only the first letter and lowercases the rest, so "DCIM" shows as
                // "Dcim". The raw name is still what the map lookups use.
                String title = folderName.substring(0, 1).toUpperCase() + folderName.substring(1).toLowerCase();
                folderViewHolder.folderNameView.setText(title);
                // The count comes from the list in videosByFolder. Every non-null name here is a
                // key there, since the names were taken from its key set.
                folderViewHolder.videoCountView.setText(videosByFolder.get(this.folderNames.get(i)).size() + " videos");
                if (folderBadges.containsKey(this.folderNames.get(i))) {
                    folderViewHolder.badgeView.setText(folderBadges.get(this.folderNames.get(i)).size() + "");
                    folderViewHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in rows without a badge.
                    folderViewHolder.badgeView.setVisibility(View.INVISIBLE);
                }
            } else {
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                // Every bind of an ad row asks the ads manager to load into that row's container.
                // It passes the same large-layout flag that chose the inflated layout in
                // onCreateViewHolder.
                com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.loadNativeAd(this.activity, adViewHolder.adContainer, PrefsHelper.getBoolean(activity, "key_native_list_large", false));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == 0) {
                // key_native_list_large picks one of two ad layouts, and both must contain a
                // layoutAds view for AdViewHolder to find.
                if (PrefsHelper.getBoolean(this.activity, "key_native_list_large", false)) {
                    return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_container_view, parent, false));
                } else {
                    return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_container_item, parent, false));
                }
            } else {
                return new FolderViewHolder(LayoutInflater.from(activity).inflate(R.layout.folder_video_item, parent, false));
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public FrameLayout adContainer;

            public AdViewHolder(View view) {
                super(view);
                // The 20 margins are raw pixels, not
                // dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 20, 0);
                view.setLayoutParams(layoutParams);
                this.adContainer = view.findViewById(R.id.layoutAds);
            }
        }

        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public final FolderAdapter adapter = FolderAdapter.this;
            public TextView badgeView;
            public TextView folderNameView;
            public TextView videoCountView;

            public FolderViewHolder(View itemView) {
                super(itemView);
                folderNameView = (TextView) itemView.findViewById(R.id.foldername);
                videoCountView = (TextView) itemView.findViewById(R.id.noofvideo);
                badgeView = (TextView) itemView.findViewById(R.id.badgeview);
                // The click handler does not choose a folder itself. What follows the ads manager
                // call is up to the TaskDispatcher.
                itemView.setOnClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `this` carries the view holder, whose position picks the tapped folder.
                        AppAdsManager.showBackAdWithFallback(FolderVideoActivity.this, new TaskDispatcher(this));

                    }
                });
            }

            /**
             * Captures the enclosing FolderViewHolder in a final field when the listener is
             * created, giving any code handed the listener a path back to its row.
             */
            public abstract class ItemClickListener implements View.OnClickListener {
                public final FolderViewHolder viewHolder = FolderViewHolder.this;
            }
        }
    }
}
