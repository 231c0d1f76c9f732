package com.ixsafen.android.sdk.capture.internal.util.annotation

/**
 * Marks a declaration of the capture SDK that is public for the SDK's own modules only.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR)
annotation class InternalIxsafenApi
