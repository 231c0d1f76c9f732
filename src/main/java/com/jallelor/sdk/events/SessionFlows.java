/*
 * Declares the set of mutable flows that a session's parts share. Shared flows carry one-off
 * events such as camera frames, sensor readings, countdowns and errors. State flows hold current
 * values such as the pause and active flags, preview size, orientation and camera handle. Each
 * getter hands out the mutable flow itself, so any holder can both emit into it and collect from
 * it. restartSession is the only member that is not a flow getter.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.JalleLorState;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.cameray.CameraHandle;
import com.jallelor.sdk.cameray.CameraState2;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.config.CaptureRequest2;
import com.jallelor.sdk.provider.ConfigProvider;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.floating.FeatureSet;
import com.jallelor.sdk.floating.SensorEvent2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface SessionFlows {
    void restartSession();

    /**
     * Shared flows have no single current value; a collector sees only what is emitted while it
     * collects, plus whatever the flow's replay setting keeps.
     */
    @NotNull
    MutableSharedFlow<Integer> getIntegerEvents();

    @NotNull
    MutableSharedFlow<String> getStringEvents();

    @NotNull
    MutableSharedFlow<EventWrapper> getImportEvents();

    @NotNull
    MutableSharedFlow<SurfaceTexture> getSurfaceEvents();
    @NotNull
    MutableSharedFlow<CameraFrame> getCamerayVoidEvents();
    @NotNull
    MutableSharedFlow<CameraMessage> getFloatNotices();
    @NotNull
    MutableSharedFlow<Events.CountdownEvent> getNestedForEvents();
    @NotNull
    MutableSharedFlow<EncoderEvent> getTryEvents();
    @NotNull
    MutableSharedFlow<Frame2> getVoidEvents();
    @NotNull
    MutableSharedFlow<SensorEvent2> getFloatEvents();
    /**
     * ResetEvent and the ProgressValue below are nested types of FlowSources, not of Events.
     */
    @NotNull
    MutableSharedFlow<FlowSources.ResetEvent> getFinalIfEvents();
    @NotNull
    MutableSharedFlow<CameraResult> getIfEvents();

    @NotNull
    MutableSharedFlow<FaceFeature> getFaceFeatureEvents();

    /**
     * This carries com.jallelor.sdk.floating.FlowEvent, which is a different type from the
     * FlowEvent of this package carried by getDoEvents.
     */
    @NotNull
    MutableSharedFlow<com.jallelor.sdk.floating.FlowEvent> getFloatNewEvents();

    @NotNull
    MutableSharedFlow<FlowEvent> getDoEvents();

    @NotNull
    MutableSharedFlow<Events.AudioEvent> getNestedIntEvents();
    @NotNull
    MutableSharedFlow<CaptureEvent> getAbstractEvents();
    @NotNull
    MutableSharedFlow<FlowSources.ProgressValue> getFinalDoEvents();
    @NotNull
    MutableSharedFlow<NativeEvent> getNativeEvents();
    @NotNull
    MutableSharedFlow<Events.OverlayEvent> getNestedIfEvents();
    @NotNull
    MutableSharedFlow<BackEvent> getFinallyEvents();
    @NotNull
    MutableSharedFlow<StreamErrors> getThrowsEvents();
    @NotNull
    MutableSharedFlow<SessionEvent> getSessionEvents();

    /**
     * State flows always hold a current value. Setting a value equal to the current one emits
     * nothing, so repeated identical updates reach collectors once.
     */
    @NotNull
    MutableStateFlow<ConfigProvider> getDoIfState();
    @NotNull
    MutableStateFlow<Boolean> getPausedState();
    @NotNull
    MutableStateFlow<Boolean> getActiveState();
    @NotNull
    MutableStateFlow<JalleLorState> getSessionState();
    @NotNull
    MutableStateFlow<CaptureSession> getProcessorState();
    @NotNull
    MutableStateFlow<Integer> getCountState();
    @NotNull
    MutableStateFlow<String> getTextState();

    @NotNull
    MutableStateFlow<Long> getLongState();
    /**
     * The preview size and getSizeState are separate Size values, and updating one leaves the
     * other unchanged.
     */
    @NotNull
    MutableStateFlow<Size> getPreviewSize();

    @NotNull
    MutableStateFlow<Events.Request2> getStepState();
    @NotNull
    MutableStateFlow<Bitmap> getBitmapState();
    @NotNull
    MutableStateFlow<CameraState2> getCameraStatus();
    /**
     * This is a Bitmap state distinct from getBitmapState, so writers must choose which one they
     * update.
     */
    @NotNull
    MutableStateFlow<Bitmap> getBitmapFrameState();
    /**
     * Current and target orientation are two independent states.
     */
    @NotNull
    MutableStateFlow<Orientation> getOrientationState();
    @NotNull
    MutableStateFlow<Orientation> getTargetOrientation();
    @NotNull
    MutableStateFlow<CameraHandle> getCamerayState();

    @NotNull
    MutableStateFlow<FlowSources.FlowSource> getPhaseState();

    @NotNull
    MutableStateFlow<FeatureSet> getDoubleState();

    @NotNull
    MutableStateFlow<String> getStringState();

    @NotNull
    MutableStateFlow<String> getLabelState();

    @NotNull
    MutableStateFlow<Size> getSizeState();

    @NotNull
    MutableStateFlow<Integer> getIntegerState();

    @NotNull
    MutableStateFlow<CaptureRequest2> getCharDoState();
}
