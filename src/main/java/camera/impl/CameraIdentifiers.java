package camera.impl;

import androidx.camera.core.impl.Identifier;

/**
 * Identifiers of a camera: the camera's id string paired with the id of the config it runs with.
 */
final class CameraIdentifiers {

    private CameraIdentifiers() {
    }

    abstract static class CameraId {

        public abstract String getCameraIdString();

        public abstract Identifier getCameraConfigId();
    }
}
