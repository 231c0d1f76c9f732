// Stands in for ArcLayout (com.github.florent37:arclayout, which the registry does not serve): the
// layout that StoryPlayerBinding finds by id. No caller uses more of it than the view itself, so it
// is a plain FrameLayout that holds its children.
package com.github.florent37.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
