package com.ixsafen.android.sdk.capture.internal.model

/**
 * A file (a face photo) that was uploaded to the backend.
 */
class UploadedArtifact
