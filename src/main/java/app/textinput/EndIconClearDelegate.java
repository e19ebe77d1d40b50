/*
 * Clears the TextInputLayout's end icon: initialize removes its click listener, its drawable and
 * its content description.
 */
package app.textinput;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearDelegate extends EndIconBehavior {

    public EndIconClearDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public void initialize() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
