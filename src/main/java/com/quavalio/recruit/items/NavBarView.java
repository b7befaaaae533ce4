/*
 * A horizontal bar layout for the main screen, built from XML through the two-argument
 * constructor.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main screen's footer bar.
 */
public class NavBarView extends LinearLayout {
    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
