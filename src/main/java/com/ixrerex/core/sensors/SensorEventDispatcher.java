/*
 * Android sensor listener that feeds each reading into a BaseSensor. It stores the event's values,
 * or the sensor's defaults when there are none, records the time of the first reading once as a
 * UTC timestamp string, and then passes non-null events to the sensor's handler and to its
 * optional callback.
 */
package com.ixrerex.core.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class SensorEventDispatcher implements SensorEventListener {
    public final BaseSensor sensor;

    public SensorEventDispatcher(BaseSensor baseSensor) {
        this.sensor = baseSensor;
    }

    /**
     * Accuracy changes are ignored; only readings are forwarded.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values;
        BaseSensor baseSensor = this.sensor;
        // Fall back to the sensor's default values when the event carries none
        if (event == null || (values = event.values) == null) {
            values = baseSensor.defaultValue;
        }
        baseSensor.setLatestData(values);
        // The start time is set only while it is empty, so only the first reading after the string
        // is cleared stamps it.
        if (this.sensor.getInitialTimestamp().length() == 0) {
            BaseSensor baseSensor2 = this.sensor;
            final String str = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            DateFormat dateFormat = new SimpleDateFormat(str);
            // Formatting in UTC makes the literal Z suffix accurate; the pattern yields
            // millisecond precision.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            baseSensor2.setInitialTimestamp(dateFormat.format(date));
        }
        // A null event still updates the latest data with the default values but reaches neither
        // the handler nor the callback.
        if (event != null) {
            this.sensor.handleSensorEvent(event);
            Function1 callback = this.sensor.eventCallback;
            if (callback != null) {
                callback.invoke(event);
            }
        }
    }
}
