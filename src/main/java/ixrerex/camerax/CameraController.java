package ixrerex.camerax;

import com.ixrerex.commons.camera.CaptureSettings;

import java.util.concurrent.Executor;

/**
 * The controls of an open camera: exposure and white balance locks, the torch and the capture
 * settings.
 */
public interface CameraController {
    void setAeAwbLock(boolean locked);

    boolean isAeAwbLocked();

    boolean isAeAwbLockAvailable();

    int getHardwareLevel();

    boolean isWhiteBalanceSupported();

    String[] getSupportedWhiteBalanceModes();

    void enableTorch(boolean enable, Executor executor);

    void applySettings(CaptureSettings settings, CaptureResultData captureData);
}
