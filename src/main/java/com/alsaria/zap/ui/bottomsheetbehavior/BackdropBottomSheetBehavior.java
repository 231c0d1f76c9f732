/*
 * Moves a header view in step with a bottom sheet inside a CoordinatorLayout. layoutDependsOn ties
 * the header to a NestedScrollView carrying a BottomSheetBehaviorGoogleMapsLike, so
 * onDependentViewChanged runs as the sheet moves. That method binds the sheet behavior on demand,
 * places the header in proportion to the sheet, and keeps the last offset to report whether it
 * changed.
 */
package com.alsaria.zap.ui.bottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class BackdropBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private WeakReference<BottomSheetBehaviorGoogleMapsLike> sheetBehavior;
    private int lastTranslation;

    public BackdropBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the first NestedScrollView child that from() accepts; from() throws
     * IllegalArgumentException for the others, so the loop moves on to the next child.
     */
    private void bindBottomSheet(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child instanceof NestedScrollView) {
                try {
                    BottomSheetBehaviorGoogleMapsLike<View> from = BottomSheetBehaviorGoogleMapsLike.from(child);
                    sheetBehavior = new WeakReference<>(from);
                    break;
                } catch (IllegalArgumentException e) {
                    // Keep trying.
                }
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V header, View dependency) {
        if (dependency instanceof NestedScrollView) {
            try {
                BottomSheetBehaviorGoogleMapsLike.from(dependency);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // Rebinds when the behavior was never bound or the weak reference has been cleared.
        if (sheetBehavior == null || sheetBehavior.get() == null) {
            bindBottomSheet(parent);
        }

        BottomSheetBehaviorGoogleMapsLike<View> behavior = sheetBehavior.get();
        int totalDy = dependency.getHeight() - behavior.getPeekHeight();
        int headerHeight = child.getHeight();

        // Position the header in proportion to the bottom sheet's position, never above 0
        int lastTranslation = this.lastTranslation;
        // dependency.getY() is a float, so this is float math truncated to int; e.g. sheet height
        // 1000, peek 200, header 100, sheet Y 500 gives 800 * 400 / 700 = 457.
        this.lastTranslation = (int) ((totalDy * (dependency.getY() - headerHeight) / (totalDy - headerHeight)));
        if (this.lastTranslation <= 0) {
            this.lastTranslation = 0;
            child.setY(0);
        } else {
            child.setY(this.lastTranslation);
        }

        // True only when the offset moved, telling CoordinatorLayout the header changed.
        return lastTranslation != this.lastTranslation;
    }
}
