package com.ixsafen.android.sdk.capture

/**
 * The colour theme that the capture screens are shown in.
 */
enum class IxsafenTheme {
    LIGHT,
    DARK
}
