/*
 * Turns a camera bitmap, with an optional face feature, into a nullable analysis result inside a
 * stoppable scope, and exposes a quality value, message, score and frame bitmap.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;

import com.jallelor.sdk.analysis.AnalysisResult;
import com.jallelor.sdk.errors.ParseException2;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A frame processor
 *
 */

public interface FrameProcessor extends StoppableCoroutineScope {
    float getQuality();

    /**
     * The result may be null, and a parse failure comes out as ParseException2.
     */
    @Nullable
    AnalysisResult analyzeFrame(@NotNull Bitmap bitmap, @Nullable FaceFeature faceFeature) throws ParseException2;

    @Nullable
    String getMessage();

    @Nullable
    Double getScore();

    @Nullable
    Bitmap getFrameBitmap();
}
