package com.ixrerex.commons.camera

/**
 * The focus distance a capture asks of the camera, relative to the camera's own baseline. AUTO
 * and DEFAULT come first: camera challenges pick only from the values after them.
 */
enum class LensDistance {
    AUTO,
    DEFAULT,
    NORMAL,
    MACRO,
    ZOOM,
    MEDIUM,
    STRONG,
}
