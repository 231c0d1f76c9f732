/*
 * Renderer that creates a SurfaceTexture bound to its own texture name, sets its default buffer
 * size to w by h and registers it as an input surface before returning it.
 */
package com.ixrerex.commons.camera;

import android.graphics.SurfaceTexture;

import com.ixrerex.commons.camera.renderer.CameraRenderer;

public final class SurfaceTextureRenderer extends CameraRenderer {
    public final SurfaceTexture createSurfaceTexture(int w, int h) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(getTextureName());
        surfaceTexture.setDefaultBufferSize(w, h);
        registerInputSurface(surfaceTexture);
        return surfaceTexture;
    }
}
