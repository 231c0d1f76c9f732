// Stands in for ArcLayout (com.github.florent37:arclayout, which the registry does not serve): the
// layout that StoryPlayerBinding and FragmentVideoOnboardingPagerBinding find by id. It is a plain
// FrameLayout that holds its children; it keeps the arc height it is given but draws no arc.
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

    private int arcHeight;

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        invalidate();
    }
}
