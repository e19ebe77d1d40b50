/*
 * A material TabLayout subclass that adds no behaviour; its two constructors let both code and XML
 * inflation create it.
 */
package com.dalnetra.xxvivideoplayer.allformat.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
