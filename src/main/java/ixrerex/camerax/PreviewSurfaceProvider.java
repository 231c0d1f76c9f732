package ixrerex.camerax;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera preview's views: adds them to the screen, freezes a snapshot of the live frame and
 * clears it again.
 */
public interface PreviewSurfaceProvider {
    void attachViews(Context context, Function1<? super View, Unit> addView);

    void scheduleClear();

    void captureSnapshot();
}
