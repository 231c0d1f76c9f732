package com.ixsafen.android.sdk.capture.utils

/**
 * True when the text is neither null nor empty.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
