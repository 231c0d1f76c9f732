/*
 * Pairs a codec choice with video settings built from an optional JSON object. The public
 * constructor parses the JSON first and passes the resulting VideoConfig to a private constructor
 * that stores both values.
 */
package com.jallelor.sdk.config;

import org.json.JSONObject;

public final class CaptureConfig {
    private final CodecType payload;
    private final VideoConfig videoConfig;

    private static VideoConfig parseSettings(final JSONObject config) {
        final VideoConfig videoConfig = new VideoConfig();
        // A null config still yields a fresh VideoConfig holding only its field defaults, so
        // getVideoConfig never returns null.
        if (config == null) return videoConfig;
        videoConfig.parseJson(config);
        return videoConfig;
    }
    private static VideoConfig parseVideoConfig(final JSONObject json) {
        return parseSettings(json);
    }
    public CaptureConfig(final CodecType payload, final JSONObject settings) {
        this(payload, parseSettings(settings));
    }
    private CaptureConfig(final CodecType payload, final VideoConfig videoConfig) {
        this.payload = payload;
        this.videoConfig = videoConfig;
    }

    public final VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public final CodecType getPayload() {
        return payload;
    }
}
