package com.ixsafen.android.sdk.capture.internal.camera

/**
 * A photo that the document camera took; the capture screen validates it and hands it on.
 */
class IxsafenImage
