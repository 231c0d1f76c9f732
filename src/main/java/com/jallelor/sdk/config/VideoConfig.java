/*
 * Holds video encoding settings with built-in defaults. parseJson overwrites them from matching
 * JSON keys, passing each field's current value as the fallback.
 */
package com.jallelor.sdk.config;

import com.jallelor.sdk.utils.JsonUtils;
import org.json.JSONObject;

final class VideoConfig {
    /**
     * Unlike bitrate, frame rate and interval, quality has no default and stays null unless the
     * JSON supplies it.
     */
    private Double quality;
    private String profile = null;
    private Integer bitrate = 6144000;
    private Integer frameRate = 30;
    private Integer iFrameInterval = 50;

    /**
     * The config must be non-null, since optString is called on it directly; CaptureConfig checks
     * for null before calling this.
     */
    public final void parseJson(final JSONObject config) {
        bitrate = JsonUtils.getInt(config, "video_bitrate", bitrate);
        frameRate = JsonUtils.getInt(config, "frame_rate", frameRate);
        iFrameInterval = JsonUtils.getInt(config, "i_frame_interval", iFrameInterval);
        quality = JsonUtils.getDouble(config, "video_quality", quality);
        // When the key is absent, optString returns the fallback, so profile keeps its prior
        // value, null by default.
        profile = config.optString("video_profile", profile);
    }

    public final Double getQuality() {
        return quality;
    }

    public final Integer getFrameRate() {
        return frameRate;
    }

    public final String getVideoProfile() {
        return profile;
    }

    public final Integer getIFrameInterval() {
        return iFrameInterval;
    }

    public final Integer getBitrate() {
        return bitrate;
    }
}
