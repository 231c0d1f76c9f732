package com.ixrerex.core.sensors;

import java.io.Serializable;

/**
 * Class for holding sensor data.
 */
public final class SensorData implements Serializable {

    public final long timestamp;
    /**
     * The first sensor value
     */
    public final float sensorValue0;
    /**
     * The second sensor value
     */
    public final float sensorValue1;
    /**
     * The third sensor value
     */
    public final float sensorValue2;

    /**
     * Contructor for {@link SensorData}.
     *
     * @param timestamp the timestamp
     * @param value0 for first sensor value
     * @param value1 for second sensor value
     * @param value2 for third sensor value
     */
    public SensorData(long timestamp, float value0, float value1, float value2) {
        this.timestamp = timestamp;
        this.sensorValue0 = value0;
        this.sensorValue1 = value1;
        this.sensorValue2 = value2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorData)) {
            return false;
        }
        SensorData sensorData = (SensorData) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // keeping equals consistent with hashCode.
        return this.timestamp == sensorData.timestamp &&
                Float.compare(this.sensorValue0, sensorData.sensorValue0) == 0 &&
                Float.compare(this.sensorValue1, sensorData.sensorValue1) == 0 &&
                Float.compare(this.sensorValue2, sensorData.sensorValue2) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over timestamp then the three values; floatToIntBits matches
        // the Float.compare rule used in equals.
        return Float.floatToIntBits(this.sensorValue2) + (Float.floatToIntBits(this.sensorValue1) + (Float.floatToIntBits(this.sensorValue0) + Long.hashCode(this.timestamp) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SensorData(timestamp=" + this.timestamp + ", sensorValue0=" + this.sensorValue0 + ", sensorValue1=" + this.sensorValue1 + ", sensorValue2=" + this.sensorValue2 + ')';
    }
}
