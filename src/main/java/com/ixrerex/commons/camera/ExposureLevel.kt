package com.ixrerex.commons.camera

/**
 * The exposure a capture asks of the camera. AUTO and DEFAULT come first: camera challenges pick
 * only from the values after them.
 */
enum class ExposureLevel {
    AUTO,
    DEFAULT,
    UNDER_EXPOSED,
    OVER_EXPOSED,
}
