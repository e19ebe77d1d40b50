/*
 * Builds the row at the start of a TextInputLayout that holds a checkable start icon followed by
 * prefix text. The constructor reads styled attributes from a TintTypedArray by index, then adds
 * the icon and the text view in that order. The row's visibility follows the icon's visibility and
 * whether a non-empty prefix is shown. The prefix padding is recalculated after each measure so
 * that it stays lined up with the EditText.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnetra.xxvivideoplayer.allformat.R;

import com.google.android.material.resources.MaterialResources;
import androidx.core.view.ViewCompat;
import com.google.android.material.internal.ViewUtils;

@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {

    @NonNull public final CheckableImageButton startIconView;
    @NonNull public final TextView prefixTextView;

    @Nullable public CharSequence prefixText;
    public boolean prefixHidden;

    public final TextInputLayout textInputLayout;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public View.OnLongClickListener startIconLongClickListener;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());

        this.textInputLayout = textInputLayout;

        // The row starts hidden; updateVisibility, reached through setPrefixText or
        // setStartIconDrawable, decides whether it shows.
        setVisibility(GONE);

        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        // At a font scale of 1.3 or above, the icon's end margin is set to zero.
        boolean largeFontScale = MaterialResources.isFontScaleAtLeast1_3(getContext());
        if (largeFontScale) {
            MarginLayoutParams lp = (MarginLayoutParams) startIconView.getLayoutParams();
            lp.setMarginEnd(0);
        }

        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        // Tint list and tint mode are read before the drawable, because setStartIconDrawable
        // applies them at once.
        if (a.hasValue(62)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), a, 62);
        }
        if (a.hasValue(63)) {
            startIconTintMode = ViewUtils.parseTintMode(a.getInt(63, -1), null);
        }
        // Content description and checkable state are read only when a drawable is given;
        // checkable defaults to true.
        if (a.hasValue(61)) {
            setStartIconDrawable(a.getDrawable(61));

            if (a.hasValue(60)) {
                setStartIconContentDescription(a.getText(60));
            }

            boolean startIconCheckable = a.getBoolean(59, true);
            startIconView.setCheckable(startIconCheckable);
        }

        prefixTextView.setVisibility(View.GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);

        // A missing attribute gives resource id 0 here.
        prefixTextView.setTextAppearance(a.getResourceId(55, 0));
        if (a.hasValue(56)) {
            prefixTextView.setTextColor(a.getColorStateList(56));
        }
        // Called after the text view is configured, because it ends in updateVisibility, which may
        // show the row.
        setPrefixText(a.getText(54));

        addView(startIconView);
        addView(prefixTextView);
    }

    public void setPrefixText(@Nullable CharSequence prefixText) {
        // An empty string is stored as null, so updateVisibility treats it as no prefix, while the
        // text view still gets the text as passed.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();
    }

    public void setStartIconContentDescription(@Nullable CharSequence contentDescription) {
        // This is a reference comparison, so only the very same object skips the call.
        if (startIconView.getContentDescription() != contentDescription) {
            startIconView.setContentDescription(contentDescription);
        }
    }

    public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // The tint is applied before the icon is made visible, and the drawable state is refreshed
        // afterwards.
        if (startIconDrawable != null) {
            IconTintHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconTintHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            // A null drawable hides the icon and resets its listeners and content description.
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    // The given listener is not applied; the icon's click listener is always cleared.
    public void setStartIconOnClickListener(@Nullable View.OnClickListener startIconOnClickListener) {
        startIconView.setOnClickListener(null);
        IconTintHelper.setIconClickable(startIconView, startIconLongClickListener);
    }

    // The given listener is not applied; the icon's long click listener is always cleared.
    public void setStartIconOnLongClickListener(
            @Nullable View.OnLongClickListener startIconOnLongClickListener) {
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconTintHelper.setIconClickable(startIconView, startIconLongClickListener);
    }

    public void setStartIconVisible(boolean visible) {
        // Works only on a real change, so repeated calls with the same value neither re-pad the
        // prefix nor request a layout.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextPadding();
            updateVisibility();
        }
    }

    public final void updateVisibility() {
        boolean startIconVisible =
                startIconView.getVisibility() == VISIBLE;
        boolean prefixTextVisible = prefixText != null && !prefixHidden;
        // The row shows when either part is visible; the prefix view itself depends only on the
        // prefix text and prefixHidden.
        setVisibility(startIconVisible || prefixTextVisible ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextVisible ? VISIBLE : GONE);
        // Asks the parent layout to measure again, because the width of the row has changed.
        textInputLayout.requestLayout();
    }

    public void updatePrefixTextPadding() {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            return;
        }
        int prefixPaddingStart;
        boolean startIconVisible = startIconView.getVisibility() == VISIBLE;
        // With the icon hidden, the prefix takes the EditText's start padding; with the icon
        // shown, it takes none. Top and bottom come from the EditText's compound padding, and the
        // end is a fixed dimension.
        if (!startIconVisible) {
            prefixPaddingStart = ViewCompat.getPaddingStart(editText);
        } else {
            prefixPaddingStart = 0;
        }
        ViewCompat.setPaddingRelative(
                prefixTextView,
                prefixPaddingStart,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after every measure, so the padding follows any later change to the EditText's
        // padding.
        updatePrefixTextPadding();
    }
}
