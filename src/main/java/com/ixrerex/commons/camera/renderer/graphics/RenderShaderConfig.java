/*
 * Mutable holder that adds vertex and fragment shader strings, and their sources, to RenderConfig.
 */
package com.ixrerex.commons.camera.renderer.graphics;

public final class RenderShaderConfig extends RenderConfig {
    public String vertexShader;
    public String fragmentShader;
    public String vertexSource;
    public String fragmentSource;
}
