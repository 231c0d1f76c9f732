/*
 * Immutable value type that pairs a camera id string with a config Identifier, and the constructor
 * requires both to be non-null. Equality and hashing cover both fields, so instances work as map
 * keys. The equals method accepts any CameraIdentifiers.CameraId by reading its getters, so the
 * other object does not have to be this class.
 */
package camera.impl;

import androidx.camera.core.impl.Identifier;

final class CameraIdImpl extends CameraIdentifiers.CameraId {

    private final String cameraIdString;
    private final Identifier cameraConfigId;

    CameraIdImpl(String cameraIdString, Identifier cameraConfigId) {
        // The id string is checked first, so when both arguments are null the exception names
        // cameraIdString.
        if (cameraIdString == null) {
            throw new NullPointerException("Null cameraIdString");
        } else {
            this.cameraIdString = cameraIdString;
            if (cameraConfigId == null) {
                throw new NullPointerException("Null cameraConfigId");
            } else {
                this.cameraConfigId = cameraConfigId;
            }
        }
    }

    @Override
    public Identifier getCameraConfigId() {
        return this.cameraConfigId;
    }

    @Override
    public String getCameraIdString() {
        return this.cameraIdString;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CameraIdentifiers.CameraId) {
            CameraIdentifiers.CameraId that = (CameraIdentifiers.CameraId)other;
            if (this.cameraIdString.equals(that.getCameraIdString()) && this.cameraConfigId.equals(that.getCameraConfigId())) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Mixes both field hashes using the multiplier 1000003 and XOR; for id "0" (hash 48), 48 ^
        // 1000003 = 1000051, then multiplying by 1000003 wraps on int overflow before the config
        // hash is XORed in.
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003 ^ this.cameraConfigId.hashCode());
    }

    public String toString() {
        String idString = this.cameraIdString;
        String configId = String.valueOf(this.cameraConfigId);
        return (new StringBuilder(47 + idString.length() + configId.length())).append("CameraId{cameraIdString=").append(idString).append(", cameraConfigId=").append(configId).append("}").toString();
    }
}
