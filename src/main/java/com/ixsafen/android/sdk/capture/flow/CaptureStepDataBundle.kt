package com.ixsafen.android.sdk.capture.flow

/**
 * What a document capture step hands on to the upload once the capture is done.
 */
class CaptureStepDataBundle
