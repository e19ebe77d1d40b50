// Stand-in for Material's package-private EndIconDelegate.
package app.textinput;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconBehavior {
    public final TextInputLayout textInputLayout;
    public final int customEndIcon;

    public EndIconBehavior(TextInputLayout textInputLayout, int customEndIcon) {
        this.textInputLayout = textInputLayout;
        this.customEndIcon = customEndIcon;
    }

    public abstract void initialize();
}
