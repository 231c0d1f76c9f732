/*
 * Adapts a CameraCaptureResult to the ImageInfo interface so capture metadata can be read as image
 * info, and getDelegate gives callers the original result.
 */
package camera.impl;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

/**
 * Forwards populateExifData, getTagBundle and getTimestamp to the wrapped delegate.
 */
public final class CameraInfoAdapter implements ImageInfo {

    private final CameraCaptureResult delegate;

    /**
     * The delegate must be non-null, since every forwarded method dereferences it.
     */
    public CameraInfoAdapter(CameraCaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public void populateExifData(ExifData.Builder observer) {
        this.delegate.populateExifData(observer);
    }

    @Override
    public TagBundle getTagBundle() {
        return this.delegate.getTagBundle();
    }

    /**
     * Always reports 0 degrees; rotation is not read from the delegate.
     */
    @Override
    public int getRotationDegrees() {
        return 0;
    }

    public CameraCaptureResult getDelegate() {
        return delegate;
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }
}
