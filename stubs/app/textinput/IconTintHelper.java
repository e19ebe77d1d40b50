// Stand-in for the icon helpers that Material keeps private inside TextInputLayout.
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class IconTintHelper {

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        icon.setImageTintList(tint);
        icon.setImageTintMode(mode);
    }

    /**
     * This stub ignores the layout and tint and only refreshes drawable state; Material re-tints
     * the icon for the layout's current state.
     */
    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton icon, ColorStateList tint) {
        icon.refreshDrawableState();
    }

    public static void setIconClickable(CheckableImageButton icon, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClick = icon.hasOnClickListeners();
        boolean hasOnLongClick = onLongClickListener != null;
        icon.setFocusable(hasOnClick || hasOnLongClick);
        icon.setClickable(hasOnClick);
        icon.setPressable(hasOnClick);
        icon.setLongClickable(hasOnLongClick);
    }
}
