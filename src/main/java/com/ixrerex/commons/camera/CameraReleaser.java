/*
 * Runnable that, while holding the manager's camera lock, releases the held Camera if there is one
 * and then clears the manager's camera and cameraInfo references.
 */
package com.ixrerex.commons.camera;

import android.hardware.Camera;

import com.ixrerex.commons.log.Log;

import kotlin.Unit;

public final class CameraReleaser implements Runnable {
    public final Camera1Manager manager;

    public CameraReleaser(Camera1Manager camera1Manager) {
        this.manager = camera1Manager;
    }

    @Override
    public final void run() {
        Object lock;
        lock = this.manager.cameraLock;
        // The release and the clearing of fields run as one step, so they cannot interleave with
        // other blocks synchronized on the same cameraLock object.
        synchronized (lock) {
            try {
                Camera camera = this.manager.camera;
                if (camera != null) {
                    camera.release();
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
            // Reached even when release throws, because the exception is logged and swallowed, so
            // both fields end up null either way.
            this.manager.camera = null;
            this.manager.cameraInfo = null;
            Unit unit = Unit.INSTANCE;
        }
    }
}
