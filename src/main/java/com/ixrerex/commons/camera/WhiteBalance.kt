package com.ixrerex.commons.camera

/**
 * The white balance a capture asks of the camera: a colour cast or a mix of two. AUTO and DEFAULT
 * come first: camera challenges pick only from the values after them.
 */
enum class WhiteBalance {
    AUTO,
    DEFAULT,
    RED,
    RED_GREEN,
    GREEN,
    GREEN_BLUE,
    BLUE,
    BLUE_RED,
}
