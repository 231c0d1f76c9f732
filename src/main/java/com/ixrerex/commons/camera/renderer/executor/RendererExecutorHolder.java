/*
 * Holds a single shared RendererExecutor in a volatile static field, so a write made on one thread
 * is visible to readers on other threads.
 */
package com.ixrerex.commons.camera.renderer.executor;

public abstract class RendererExecutorHolder {
    public static volatile RendererExecutor instance;
}
