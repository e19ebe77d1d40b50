/*
 * Shows a list of audio items in a RecyclerView with native-ad slots mixed in. The constructor
 * changes the caller's list in place, inserting null entries at fixed indices according to three
 * boolean preferences. getItemViewType maps each null to ad type 0 and every other entry to type
 * 1, and onCreateViewHolder picks the matching holder. onBindViewHolder either loads a native ad
 * into the ad container or shows a thumbnail, with a play icon for video mime types. A thumbnail
 * tap shows an ad before handing this adapter and the position to AdClickCallback.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLConnection;
import java.util.List;

import app.ads.PrefsHelper;

import model.AudioItem;

import callbacks.AdClickCallback;

public class MixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AudioItem> items;
    public Fragment fragment;



    /**
     * The list must be mutable, because ad slots are added to it directly, so the caller's list
     * and this adapter's items are the same object.
     */
    public MixedAdapter(Fragment fragment, List<AudioItem> itemsList) {
        this.items = itemsList;
        this.fragment = fragment;
        LayoutInflater mInflater = (LayoutInflater) fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A null already present is taken as an ad slot, so nothing more is inserted; this keeps a
        // second adapter built over the same list from doubling the slots.
        if (items.contains(null)) {
            return;
        }
        if (fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_1", false)) {

            // Needs at least three items, so the first slot goes ahead of the third original item.
            if (items.size() > 2) {
                items.add(2, null);
            }

        }

        if (fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_2", false)) {

            // When the first slot was inserted, every later original item has moved down one
            // place, so index 11 still lands before original item 10; without it the slot goes at
            // index 10.
            int position = fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_native_list_1", false) ? 11 : 10;
            if (items.size() > position) {
                items.add(position, null);
            }
        }

        if (fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_native_list_3", false)) {

            // Starts at 21 and drops one for each earlier slot that is turned off: both on gives
            // 21, one off gives 20, both off gives 19, so the slot always sits before original
            // item 19.
            int position = 21;
            if (!fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_native_list_1", false)) {
                position -= 1;
            }
            if (!fragment.requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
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
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Null entries are the ad slots inserted by the constructor, and 0 matches the AD constant
        // used in onCreateViewHolder.
        return items.get(position) == null ? 0 : 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder.getItemViewType() == 1) {


            final VideoHolder videoHolder = (VideoHolder) holder;

            // The mime type is guessed from the file name's extension only; an unknown extension
            // gives null, which hides the play icon.
            String mimeType = URLConnection.guessContentTypeFromName(items.get(position).path);
            boolean isVideo = mimeType != null && mimeType.startsWith("video");

            if (isVideo) {
                videoHolder.playButton.setVisibility(View.VISIBLE);
            } else {
                videoHolder.playButton.setVisibility(View.GONE);
            }

            Glide.with(fragment.requireContext()).load(items.get(position).path).into(videoHolder.thumbnail);

            videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback gets the position captured when this row was bound, not a
                    // position looked up at tap time.
                    AppAdsManager.showBackAdWithFallback((AppCompatActivity) fragment.getActivity(), new AdClickCallback(MixedAdapter.this, position));
                }
            });


        } else {
            AdViewHolder ad = (AdViewHolder) holder;
            // The hosting activity must be an AppCompatActivity, or this cast throws ClassCastException.
            AppAdsManager.loadNativeAd((AppCompatActivity) fragment.requireActivity(), ad.container,PrefsHelper.getBoolean(fragment.getContext(),"key_native_list_large",false));
            return;
        }


    }

    private static final int AD = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate with the parent's context; media rows inflate with the fragment's
        // context.
        if (viewType == AD) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_ads, parent, false));
        } else {
            return new VideoHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.whatsapp_adapter, parent, false));
        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {


        public RelativeLayout container;

        public AdViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.mainlayout);

        }
    }



    public class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView playButton;
        public ImageView thumbnail;

        public VideoHolder(View view) {
            super(view);

            this.playButton = view.findViewById(R.id.iv_play);
            this.thumbnail = view.findViewById(R.id.iv_video_image);

        }

    }

}
