package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog-based interstitial that displays a native ad with a countdown timer.
 * <p>
 * The dialog hosts a prepared native ad layout, runs a countdown based on the remote
 * {@code key_native_inter_delay} configuration value, and reveals the close button when
 * the countdown reaches zero.</p>
 */
public class NativeInterstitialDialog extends Dialog {

    /** Listener for dialog lifecycle callbacks (shown, continued, etc.). */
    public AdFlowListener listener = null;

    /** Container view that hosts the inflated native ad view. */
    public RelativeLayout adContainer = null;

    /** Countdown timer display widget. */
    public TextView counterView = null;

    /** Container wrapping the close button and countdown. */
    public RelativeLayout closeContainer = null;

    /** Close icon, initially hidden until the countdown finishes. */
    public ImageView closeIcon = null;

    /** Remaining seconds in the countdown. */
    public int secondsLeft = 0;

    /**
     * Must be an AppCompatActivity instance: the close handler casts it, and any other Context throws
     * ClassCastException there.
     */
    public Context context;

    /**
     * Creates a new NativeInterstitialDialog.
     * @param context Activity context
     * @param listener Listener notified of dialog lifecycle events
     */
    public NativeInterstitialDialog(Context context, AdFlowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inserts the native ad into the dialog and starts the countdown.
     * When the countdown ends, a tap on the close button dismisses the dialog.
     * @param nativeAdLayout Pre-built RelativeLayout containing the native ad view
     */
    public void showNativeAd(RelativeLayout nativeAdLayout) {
        // Insert the native ad layout into the dialog container
        adContainer.removeAllViews();
        // adContainer is assigned in onCreate, which runs on the first show(); calling this before
        // show() fails on a null container.
        adContainer.addView(nativeAdLayout);
        listener.onShown();

        // These ids are looked up in the ad layout, not the dialog, so every layout passed in must
        // contain tv_counter, rl_close and iv_counter.
        counterView = (TextView) nativeAdLayout.findViewById(R.id.tv_counter);
        closeContainer = (RelativeLayout) nativeAdLayout.findViewById(R.id.rl_close);
        closeIcon = (ImageView) nativeAdLayout.findViewById(R.id.iv_counter);
        closeIcon.setVisibility(View.GONE); // hidden until countdown completes

        // Initialize the counter display with the configured delay
        counterView.setText(String.valueOf(PrefsHelper.getInt(context, "key_native_inter_delay", 3000) / 1000));
        // Integer division drops the remainder: 3000 gives 3, 2500 gives 2.
        secondsLeft = PrefsHelper.getInt(context, "key_native_inter_delay", 3000) / 1000;

        // Setup countdown timer: decrement display, finish when complete
        new CountDownTimer(PrefsHelper.getInt(context, "key_native_inter_delay", 3000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Displayed seconds are truncated, so 2999 ms left shows as 2.
                counterView.setText(String.valueOf(millisUntilFinished / 1000));
                secondsLeft--;
                if (secondsLeft == 0) {
                    // Countdown finished: show close icon and enable tap-to-dismiss
                    counterView.setText("");
                    counterView.setVisibility(View.GONE);
                    closeIcon.setVisibility(View.VISIBLE);
                    // The dialog cannot be cancelled, so this listener, installed only after the
                    // countdown, is the sole way out.
                    closeContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // adsInitialized is cleared before dismiss(), after the listener is told
                            // to continue and a new native preload has started.
                            listener.onContinue();
                            AppCompatActivity activity = (AppCompatActivity) context;
                            AppAdsManager.nativeIndex = -1;
                            AppAdsManager.preloadNativeAd(activity);
                            AppAdsManager.adsInitialized = false;
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                // A delay under one second, or a skipped last tick, never brings secondsLeft to
                // zero in onTick, so the last tick is run here and reveals the close button.
                secondsLeft = 1;
                onTick(0);
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_inter_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With both off, back presses and outside touches cannot end the ad early.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        adContainer = (RelativeLayout) findViewById(R.id.cardView);
        // Set on creation, so the flag is up from the first show() onward.
        AppAdsManager.adsInitialized = true;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // This clears adsInitialized when a dismiss listener is registered, not when the dialog is
        // dismissed.
        super.setOnDismissListener(listener);
        AppAdsManager.adsInitialized = false;
    }
}
