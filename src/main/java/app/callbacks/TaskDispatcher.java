/*
 * Gathers many unrelated callbacks into one class: each constructor stores a kind number and a
 * target, and each interface method casts target to the type it needs. Player events, session
 * errors, activity results, error report writing, decoder scoring, extractor wrapping and display
 * refresh updates each rely on one kind. onReady switches on kind to navigate for the stored
 * activity or click listener, and navigateFromSplash picks the screen after the splash from stored
 * flags. loadRules reads a binary weights file into tensors, builds a Model from them and hands it
 * to a rule loader per task.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.gson.Gson;
import com.dalnetra.xxvivideoplayer.allformat.ActivityVideos;
import com.dalnetra.xxvivideoplayer.allformat.ExtraActivity;
import com.dalnetra.xxvivideoplayer.allformat.FolderVideoActivity;
import com.dalnetra.xxvivideoplayer.allformat.GenderSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.MediaAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.PlayActivity;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;
import com.dalnetra.xxvivideoplayer.allformat.StartAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoQualitySelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.WhastPreviewActivity;

import cues.CueSink;
import download.FileDownloadTask;
import errorreport.ErrorReport;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import kotlin.jvm.functions.Function1;
import guard.CrashGuard;
import app.ads.AdReadyListener;
import app.ads.PrefsHelper;
import instrument.ReportFiles;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.metadata.Metadata;
import model.Model;
import model.ModelFiles;
import model.ModelManager;
import model.RulesLoader;
import model.Tensor;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;
import sessions.SessionEvents;
import strings.StringBuilders;
import java.nio.charset.StandardCharsets;
import android.util.Log;
import video.FrameReleaseHelper;

public final class TaskDispatcher implements com.facebook.internal.l_2.a_2,
        download.FileDownloadTask.Callback,
        androidx.activity.result.ActivityResultCallback,
        player.PlaybackLoop.UpdateListener,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.util.Consumer,
        codec.CodecSupport.Scorer,
        com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory,
        audio.AudioOutput.Listener,
        video.FrameReleaseHelper.DisplayWatcher.Listener,
        AdReadyListener {

    /**
     * Set once by the constructor, with one value from 0 to 23 per constructor. invoke and onReady
     * switch on it to choose their case.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so calling a method that does not match the
     * constructor used throws ClassCastException.
     */
    public final Object target;


    /**
     * Delivers the stored event to the one Player.Listener passed in. The listener set calls it
     * for each listener it notifies.
     */
    @Override
    public void invoke(Object listener) {
        // Only kinds 4 and 5 have their own case. Every other kind is cast to VideoSize.
        switch (this.kind) {
            case 4:
                PlaybackException error = (PlaybackException) this.target;
                ((Player.Listener) listener).onPlayerError(error);
                return;
            case 5:
                Metadata metadata = (Metadata) this.target;
                ((Player.Listener) listener).onMetadata(metadata);
                return;
            default:
                VideoSize size = (VideoSize) this.target;
                ((Player.Listener) listener).onVideoSizeChanged(size);
        }
    }

    /**
     * Kind 7: the Consumer argument is the session dispatcher, and the stored exception is the
     * data passed to onSessionError.
     */
    @Override
    public void accept(Object listener) {
        Exception error = (Exception) this.target;
        ((SessionEvents.Dispatcher) listener).onSessionError(error);
    }


    /**
     * Kind 2: passes the ActivityResult straight to the stored function, and the function's return
     * value is discarded.
     */
    @Override
    public void onActivityResult(Object listener) {
        Function1 callback = (Function1) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) listener;
        callback.invoke(result);
    }


    @Override
    public void f(boolean enabled) {
        // target is taken as the report message. Nothing is written unless enabled is true and the
        // report has both a message and a timestamp. Any exception is swallowed, so this callback
        // never throws.
        String message = (String) this.target;
        if (enabled) {
            try {
                // The report's file name and string form come from the ErrorReport built from the
                // message, and ReportFiles.write uses both.
                ErrorReport report = new ErrorReport(message);
                boolean ready = report.message != null && report.timestamp != null;
                if (ready) {
                    ReportFiles.write(report.fileName, report.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Kind 1: target is the list of ModelManager.Task entries, and rulesFile is the weights file.
     * The file holds a 4-byte little-endian length L, then L bytes of UTF-8 JSON mapping each
     * weight name to its shape array. The float data for each name follows in sorted name order,
     * at 4 little-endian bytes per float. Any failure leaves rulesMap null, and then no model is
     * built and no task is touched.
     */
    @Override
    public void loadRules(File rulesFile) {
        List tasks = (List) this.target;

        Map rulesMap = null;
        // When CrashGuard has switched this step off for ModelFiles, rulesMap stays null and the
        // method ends without touching any task.
        if (!CrashGuard.isDisabled(ModelFiles.class)) {
            try {
                try {
                    FileInputStream fis = new FileInputStream(rulesFile);
                    // The whole file is read into one buffer of available() bytes, and size is the
                    // bound that every later offset check uses.
                    int size = fis.available();
                    DataInputStream in = new DataInputStream(fis);
                    byte[] buffer = new byte[size];
                    in.readFully(buffer);
                    in.close();

                    // A file shorter than the 4-byte header yields no rules at all.
                    if (size >= 4) {
                        ByteBuffer metaBuffer = ByteBuffer.wrap(buffer, 0, 4);
                        metaBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int offset = 0 + 4;
                        int metaLen = metaBuffer.getInt();

                        // Example: metaLen 30 needs at least 34 bytes, and offset then moves to
                        // 34, where the first weight block starts.
                        if (size >= offset + metaLen) {
                            String metaText = new String(buffer, offset, metaLen, StandardCharsets.UTF_8);
                            offset += metaLen;
                            JSONObject jsonObject = new JSONObject(metaText);
                            JSONArray keys = jsonObject.names();
                            int keyCount = keys.length();
                            String[] keyList = new String[keyCount];
                            int i = 0;
                            // Copies the JSON key names into keyList. The loop runs keyCount times
                            // and is skipped when keyCount is 0.
                            if (0 <= keyCount - 1) {
                                while (true) {
                                    int idx = i + 1;
                                    keyList[i] = keys.getString(i);
                                    if (idx > keyCount - 1) {
                                         break;
                                    }

                                    i = idx;
                                }
                            }

                            // Sorting fixes the order in which weight blocks are read, so the file
                            // must store them by ascending name in String.compareTo order, not in
                            // JSON key order.
                            if (keyCount > 1) {
                                Arrays.sort(keyList);
                            }

                            HashMap weightMap = new HashMap();
                            int index = 0;

                            while (index < keyCount) {
                                String name = keyList[index];
                                index++;
                                // A null name is skipped before any data is read, so it uses no
                                // bytes of the buffer.
                                if (name == null) {
                                    continue;
                                }

                                JSONArray shapeArray = jsonObject.getJSONArray(name);
                                int dims = shapeArray.length();
                                int[] shape = new int[dims];
                                // numElements is the product of all dimensions. Shape [2,3] gives
                                // 6, and an empty shape skips the loop and keeps 1.
                                int numElements = 1;

                                if (0 <= dims - 1) {
                                    int j = 0;
                                    while (true) {
                                        int idx = j + 1;
                                        shape[j] = shapeArray.getInt(j);
                                        numElements *= shape[j];
                                        if (idx > dims - 1) {
                                            break;
                                        }

                                        j = idx;
                                    }
                                }

                                // Four bytes per float, so 6 elements need 24 bytes starting at
                                // offset.
                                int dataLen = numElements * 4;
                                // truncated weight data invalidates the whole file
                                if (offset + dataLen > size) {
                                    weightMap = null;
                                    break;
                                }

                                // The slice starts at offset, and offset then moves past it, so
                                // the next name's block begins right after this one.
                                ByteBuffer dataBuffer = ByteBuffer.wrap(buffer, offset, dataLen);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                offset += dataLen;

                                Tensor weights = new Tensor(shape);
                                float[] array = weights.data;
                                // Copies numElements floats, decoded little-endian, into the array
                                // that backs the new Tensor.
                                dataBuffer.asFloatBuffer().get(array, 0, numElements);

                                weightMap.put(name, weights);
                            }

                            rulesMap = weightMap;
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Throwable t) {
                // Exceptions are dropped by the inner catch, so only other Throwables reach here
                // and are reported to CrashGuard for ModelFiles.
                CrashGuard.handle(t, ModelFiles.class);
            }
        }

        // Renames weights through Model.KEY_MAPPING. A listed name takes its mapped name and an
        // unlisted name is kept as is. A listed name mapped to null discards every result, so no
        // model is built.
        Map mappedRules = null;
        if (rulesMap != null) {
            mappedRules = new HashMap();
            Map keyMapping = null;

            if (!CrashGuard.isDisabled(Model.class)) {
                try {
                    // KEY_MAPPING is read under CrashGuard, which gets any Throwable reported
                    // against Model.
                    keyMapping = (Map) Model.KEY_MAPPING;
                } catch (Throwable t) {
                    CrashGuard.handle(t, Model.class);
                }
            }
            mapping:
            for (Map.Entry entry : (java.util.Set<Map.Entry>) rulesMap.entrySet()) {
                String key = (String) entry.getKey();
                if (keyMapping.containsKey(entry.getKey())) {
                    String mapped = (String) keyMapping.get(entry.getKey());
                    if (mapped == null) {
                        mappedRules = null;
                        // The labelled break leaves the loop at once, with mappedRules null.
                        break mapping;
                    }
                    key = mapped;
                }

                mappedRules.put(key, entry.getValue());
            }
        }
        Model model = null;
        if (mappedRules != null) {
            try {
                // Construction failures are swallowed, which leaves model null so the task loop
                // below is skipped.
                model = new Model(mappedRules, null);
            } catch (Exception ignored) {
            }
        }

        if (model != null) {
            // Every task gets its own RulesLoader holding the same shared model. The rule file
            // name joins useCase, an underscore, and what StringBuilders.finish adds from
            // versionId and "_rule".
            for (Object taskObj : tasks) {
                ModelManager.Task task = (ModelManager.Task) taskObj;
                StringBuilder builder = new StringBuilder();
                builder.append(task.useCase);
                builder.append('_');
                String rulesFileName = StringBuilders.finish(builder, task.versionId, "_rule");
                String rulesUri = task.rulesUri;
                RulesLoader callback = new RulesLoader(task, model);

                File taskFile = new File(ModelFiles.getDirectory(), rulesFileName);
                // Downloads only when a rulesUri is set and the file is not yet on disk. Otherwise
                // the loader runs at once on the local path, whether or not the file exists.
                if (rulesUri != null && !taskFile.exists()) {
                    new FileDownloadTask(rulesUri, taskFile, callback).execute(new String[0]);
                } else {
                    callback.loadRules(taskFile);
                }
            }
        }
    }

    /**
     * Kind 8: target is the Format being checked, and the argument is the candidate
     * MediaCodecInfo.
     */
    @Override
    public int getScore(Object decoder) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) decoder;

        // Returns 1 when supported, 0 when not, and -1 when the query throws DecoderQueryException.
        int result = -1;
        try {
            boolean matches = codecInfo.isFormatSupported(format);
            result = matches ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
        }

        return result;
    }

    /**
     * Kind 9: wraps the stored ExtractorsFactory in a new BundledExtractorsAdapter on each call,
     * and playerId is not used.
     */
    @Override
    public com.google.android.exoplayer2.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(com.google.android.exoplayer2.analytics.PlayerId playerId) {
        return new com.google.android.exoplayer2.source.BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    /**
     * Cases cover kinds 12 to 18 and 20 to 22, and kind 23 reaches default. Each case casts target
     * to the activity or click listener its constructor took.
     */
    @Override
    public void onReady() {
        switch (this.kind) {
            case 12: {
                ActivityVideos activity = (ActivityVideos) this.target;
                // Kinds 12, 18 and 23 send Back through the dispatcher rather than calling finish,
                // so any registered back callbacks still run first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 13: {
                ExtraActivity activity = (ExtraActivity) this.target;
                SharedPreferences prefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE);
                // A missing key reads as false, so HomeAppActivity is the default destination.
                if (prefs.getBoolean("key_is_start_screen", false)) {
                    activity.startActivity(new Intent(activity, StartAppActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, HomeAppActivity.class));
                }
                return;
            }
            case 14: {
                // The position from getAdapterPosition() selects both the folder name and that folder's video list.
                // The list is sent as JSON under "jsondata".
                FolderVideoActivity.FolderAdapter.FolderViewHolder holder = ((FolderVideoActivity.FolderAdapter.FolderViewHolder.ItemClickListener) this.target).viewHolder;
                Intent intent = new Intent(holder.adapter.activity, MediaAppActivity.class);
                intent.putExtra("foldername", holder.adapter.folderNames.get(holder.getAdapterPosition()));
                Gson gson = new Gson();
                FolderVideoActivity.FolderAdapter.FolderViewHolder currentHolder = ((FolderVideoActivity.FolderAdapter.FolderViewHolder.ItemClickListener) this.target).viewHolder;
                // Gson serializes this folder's list from videosByFolder. A folder with no entry
                // yields the JSON text null.
                intent.putExtra("jsondata", gson.toJson(currentHolder.adapter.activity.videosByFolder.get(currentHolder.adapter.folderNames.get(currentHolder.getAdapterPosition()))));
                currentHolder = ((FolderVideoActivity.FolderAdapter.FolderViewHolder.ItemClickListener) this.target).viewHolder;
                currentHolder.adapter.activity.startActivity(intent);
                return;
            }
            case 15: {
                GenderSelectionActivity.ContinueClickListener listener = (GenderSelectionActivity.ContinueClickListener) this.target;
                // Flags are checked in the order quality, video choice, extra, start. The first
                // true flag picks the screen, and HomeAppActivity is used when none is set. The
                // current activity is not finished.
                if (PrefsHelper.getBoolean(listener.activity, "key_video_quality_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, VideoQualitySelectionActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_video_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, VideoSelectionActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_is_extra_screens", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, ExtraActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_is_start_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, StartAppActivity.class));
                } else {
                    listener.activity.startActivity(new Intent(listener.activity, HomeAppActivity.class));
                }
                return;
            }
            case 16: {
                // Kinds 16 and 17 only start a new screen and leave the home activity in place
                // below it.
                HomeAppActivity.FoldersClickListener listener = ((HomeAppActivity.FoldersClickListener) this.target);
                Intent intent = new Intent(listener.activity, FolderVideoActivity.class);
                listener.activity.startActivity(intent);
                return;
            }
            case 17: {
                HomeAppActivity.VideosClickListener listener = ((HomeAppActivity.VideosClickListener) this.target);
                Intent intent = new Intent(listener.activity, ActivityVideos.class);
                listener.activity.startActivity(intent);
                return;
            }
            case 18: {
                PlayActivity activity = (PlayActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 20: {
                StartAppActivity activity = (StartAppActivity) this.target;
                // Kind 20 starts HomeAppActivity without finishing the start screen, so Back
                // returns to it.
                Intent intent = new Intent(activity, HomeAppActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 21: {
                VideoQualitySelectionActivity activity = (VideoQualitySelectionActivity) this.target;
                // Kinds 21 and 22 finish their activity instead of starting a new one, which
                // returns to whatever lies below it.
                activity.finish();
                return;
            }
            case 22: {
                VideoSelectionActivity activity = (VideoSelectionActivity) this.target;
                activity.finish();
                return;
            }
            default: {
                WhastPreviewActivity activity = (WhastPreviewActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }


    /**
     * Kind 11: recomputes the helper's frame timing from the display's refresh rate. At 60 Hz,
     * frameDurationNs = (long)(1e9 / 60) = 16666666, and releaseOffsetNs = 16666666 * 80 / 100 =
     * 13333332, which is 80% of a frame under integer division.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            double nanos = 1.0E9d / (double) display.getRefreshRate();
            helper.frameDurationNs = (long) nanos;
            helper.releaseOffsetNs = (helper.frameDurationNs * 80) / 100;
        } else {
            // With no display, both fields get the same fixed value in place of a measured
            // duration.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.frameDurationNs = -9223372036854775807L;
            helper.releaseOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Kind 19: chooses the screen after the splash from boolean preferences in the app's private
     * preferences file, all defaulting to false. When key_is_intro_once and shownIntro are both
     * true, the setup screens are skipped. Any other case marks shownIntro and tries gender,
     * quality, video choice, extra and start screens in that order. Every branch ends in
     * ActivityNavigator, so the splash activity is always finished.
     */
    public void navigateFromSplash() {
        SplashScreenActivity activity = (SplashScreenActivity) this.target;
        SharedPreferences prefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE);
        boolean introEnabled = prefs.getBoolean("key_is_intro_once", false);
        SharedPreferences seenPrefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE);
        boolean seen = seenPrefs.getBoolean("shownIntro", false);

        if (introEnabled && seen) {
            SharedPreferences extraPrefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE);
            boolean extraEnabled = extraPrefs.getBoolean("key_is_extra_screens", false);
            // On this path only the extra and start screens can appear, and never gender, quality
            // or video selection.
            if (extraEnabled) {
                ActivityNavigator.startAndFinish(activity, ExtraActivity.class);
                return;
            }

            boolean startScreenEnabled = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                    .getBoolean("key_is_start_screen", false);
            if (startScreenEnabled) {
                ActivityNavigator.startAndFinish(activity, StartAppActivity.class);
            } else {
                ActivityNavigator.startAndFinish(activity, HomeAppActivity.class);
            }
            return;
        }

        // shownIntro is marked before any screen is chosen, so it is written even when every later
        // flag is false.
        PrefsHelper.setBoolean(activity, "shownIntro", true);

        SharedPreferences genderPrefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE);
        boolean genderEnabled = genderPrefs.getBoolean("key_gender_screen", false);
        if (genderEnabled) {
            // The first enabled flag wins and returns at once, so later screens in the chain are
            // reached from that screen's own flow, not from here.
            ActivityNavigator.startAndFinish(activity, GenderSelectionActivity.class);
            return;
        }

        boolean qualityEnabled = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_video_quality_screen", false);
        if (qualityEnabled) {
            ActivityNavigator.startAndFinish(activity, VideoQualitySelectionActivity.class);
            return;
        }

        boolean videoEnabled = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_video_screen", false);
        if (videoEnabled) {
            ActivityNavigator.startAndFinish(activity, VideoSelectionActivity.class);
            return;
        }

        boolean extraEnabled = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_is_extra_screens", false);
        if (extraEnabled) {
            ActivityNavigator.startAndFinish(activity, ExtraActivity.class);
            return;
        }

        boolean startScreenEnabled = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE)
                .getBoolean("key_is_start_screen", false);
        if (startScreenEnabled) {
            ActivityNavigator.startAndFinish(activity, StartAppActivity.class);
        } else {
            // HomeAppActivity is the fallback when no flag is set.
            ActivityNavigator.startAndFinish(activity, HomeAppActivity.class);
        }
    }

    /**
     * Kinds 12 to 23 pair each activity or click listener with its onReady case, except 19, which
     * navigateFromSplash uses.
     */
    public TaskDispatcher(ActivityVideos target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskDispatcher(ExtraActivity target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskDispatcher(FolderVideoActivity.FolderAdapter.FolderViewHolder.ItemClickListener target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcher(GenderSelectionActivity.ContinueClickListener target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskDispatcher(HomeAppActivity.FoldersClickListener target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskDispatcher(HomeAppActivity.VideosClickListener target) {
        this.kind = 17;
        this.target = target;
    }

    public TaskDispatcher(PlayActivity target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskDispatcher(SplashScreenActivity target) {
        this.kind = 19;
        this.target = target;
    }

    public TaskDispatcher(StartAppActivity target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskDispatcher(VideoQualitySelectionActivity target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskDispatcher(VideoSelectionActivity target) {
        this.kind = 22;
        this.target = target;
    }

    public TaskDispatcher(WhastPreviewActivity target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 2 pairs with onActivityResult.
     */
    public TaskDispatcher(Function1 target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 6 reaches the default branch of invoke, which reports a video size change.
     */
    public TaskDispatcher(VideoSize target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskDispatcher(CueSink target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 7 pairs with accept, which reports the exception to a session dispatcher.
     */
    public TaskDispatcher(Exception target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 0 pairs with f, where the string becomes the error report message.
     */
    public TaskDispatcher(String target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 1 pairs with loadRules, where the list holds ModelManager.Task entries.
     */
    public TaskDispatcher(List target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 5 pairs with the onMetadata case of invoke.
     */
    public TaskDispatcher(Metadata target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskDispatcher(ExoPlayer target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 8 pairs with getScore.
     */
    public TaskDispatcher(Format target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 4 pairs with the onPlayerError case of invoke.
     */
    public TaskDispatcher(PlaybackException target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 11 pairs with updateRefreshRate.
     */
    public TaskDispatcher(FrameReleaseHelper target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 9 pairs with createProgressiveMediaExtractor.
     */
    public TaskDispatcher(ExtractorsFactory target) {
        this.kind = 9;
        this.target = target;
    }

}
