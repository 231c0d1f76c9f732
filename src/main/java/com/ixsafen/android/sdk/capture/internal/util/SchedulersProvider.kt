package com.ixsafen.android.sdk.capture.internal.util

/**
 * Hands the capture SDK the schedulers its work runs on; the SDK component provides the one
 * instance that the workflow screens and the navigation share.
 */
interface SchedulersProvider
