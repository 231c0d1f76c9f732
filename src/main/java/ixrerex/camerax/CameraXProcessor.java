/*
 * CameraX SurfaceProcessor extension that receives input and output surfaces and adds controls for
 * a shader stage. These cover turning it on or off together with two Function1 callbacks, choosing
 * the ShaderProvider, setting the frame size and releasing its resources.
 */
package ixrerex.camerax;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceProcessor;
import androidx.camera.core.SurfaceRequest;

import com.ixrerex.commons.camera.Size;
import androidx.camera.core.processing.ShaderProvider;

import kotlin.jvm.functions.Function1;

public interface CameraXProcessor extends SurfaceProcessor {
    void enableShader(boolean enabled, Function1 cbBtnVerify, Function1 cbBtnCancel);
    @Override
    void onInputSurface(SurfaceRequest surfaceRequest) throws ProcessingException;

    @Override
    void onOutputSurface(SurfaceOutput outputSurface) throws ProcessingException;

    void release();

    void setFrameSize(Size frameSize);

    void setShader(ShaderProvider shaderProvider);
}
