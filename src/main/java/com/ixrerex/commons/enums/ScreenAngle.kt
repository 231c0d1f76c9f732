package com.ixrerex.commons.enums

/** The screen orientation an image was taken in. */
enum class ScreenAngle
