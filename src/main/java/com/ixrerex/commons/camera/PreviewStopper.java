/*
 * Runnable that first turns the flash off through the manager, then, while holding the manager's
 * camera lock, stops the preview of the held Camera if there is one. Any exception from
 * stopPreview is logged and swallowed.
 */
package com.ixrerex.commons.camera;

import android.hardware.Camera;

import com.ixrerex.commons.log.Log;

import kotlin.Unit;

public final class PreviewStopper implements Runnable {
    public final Camera1Manager manager;

    public PreviewStopper(Camera1Manager camera1Manager) {
        this.manager = camera1Manager;
    }

    @Override
    public final void run() {
        Object lock;
        // setFlash runs before cameraLock is taken, so it executes outside the lock.
        this.manager.setFlash(false);
        lock = this.manager.cameraLock;
        synchronized (lock) {
            try {
                Camera camera = this.manager.camera;
                // A null camera means none is held, and nothing is stopped.
                if (camera != null) {
                    camera.stopPreview();
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
                Unit unit2 = Unit.INSTANCE;
            }
        }
    }
}
