/*
 * Immutable snapshot of four zoom values that implements ZoomState with value equality against any
 * ZoomState. The constructor sets the fields once and makes no range check between the ratio and
 * its bounds.
 */
package camera.impl;

import androidx.camera.core.ZoomState;

final class ImmutableZoomState implements ZoomState {
    private final float zoomRatio;
    private final float maxZoomRatio;
    private final float minZoomRatio;
    private final float linearZoom;

    /**
     * The parameter order is zoom, max, min, linear, with max before min, so swapping the two
     * bounds still compiles but stores them reversed.
     */
    ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return this.zoomRatio;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ZoomState) {
            ZoomState that = (ZoomState)other;
            // Compares the raw float bits rather than using ==, so two NaN values count as equal
            // while 0.0f and -0.0f do not, which keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.getLinearZoom());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds the four bit patterns in field order, each step XORing and multiplying by 1000003
        // with int overflow wrapping, over the same fields equals compares.
        return ((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom));
    }

    public String toString() {
        float zoom = this.zoomRatio;
        float maxZoom = this.maxZoomRatio;
        float minZoom = this.minZoomRatio;
        float linear = this.linearZoom;
        // 131 is only the initial capacity; the builder grows if the text is longer.
        return (new StringBuilder(131)).append("ImmutableZoomState{zoomRatio=").append(zoom).append(", maxZoomRatio=").append(maxZoom).append(", minZoomRatio=").append(minZoom).append(", linearZoom=").append(linear).append("}").toString();
    }
}
