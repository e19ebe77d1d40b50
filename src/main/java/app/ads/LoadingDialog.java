/*
 * Non-cancelable full-window progress dialog built wholly in code, with no layout resource.
 * onCreate stacks a tinted spinner above bold "Please wait..." text in a vertical LinearLayout,
 * centers that in a RelativeLayout painted with a rounded white shape, sets it as the content,
 * then stretches the window to match its parent.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        float cornerRadius = 15.0f;
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, so 15 px
        // rounds every corner equally; null inset and inner radii make it a solid fill.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius}, null, null));
        shapeDrawable.getPaint().setColor(Color.parseColor("#FFFFFF"));

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.setBackground(shapeDrawable);

        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams contentParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Padding and the 64 by 64 spinner size are raw pixels, so their physical size changes
        // with screen density.
        linearLayout.setPadding(25, 25, 25, 25);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(getContext());
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(64, 64);
        // Both the determinate and indeterminate tints are set, so the spinner is dark grey
        // (#292929) in either drawing mode.
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#292929")));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#292929")));
        spinnerParams.gravity = Gravity.CENTER;

        linearLayout.addView(progressBar, spinnerParams);
        TextView textView = new AppCompatTextView(getContext(), null);
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setText("Please wait...");
        textView.setPadding(0, 10, 0, 0);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(4);
        // A bare float size is in sp, so the 14 scales with the user's font setting.
        textView.setTextSize(14f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        linearLayout.addView(textView, textParams);
        relativeLayout.addView(linearLayout, contentParams);

        setContentView(relativeLayout, layoutParams);
        // The transparent window background leaves only the rounded white shape drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT on the window makes the dialog cover the whole screen instead of wrapping
        // its content.
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With both flags false, neither a touch outside nor the back key closes it; only an
        // explicit dismiss() does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only defers to Dialog; no cleanup happens here.
        super.onDetachedFromWindow();
    }
}
