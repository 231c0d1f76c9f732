package com.ixsafen.android.sdk.capture.nfc

/**
 * The files read from a travel document's chip: DG1 (the machine-readable zone) and DG2 (the face
 * image) always, the others when the chip has them and they were asked for, and the active
 * authentication response when a challenge was given.
 */
class MRTDData(
    val dg1: ByteArray,
    val dg2: ByteArray,
    val dg3: ByteArray?,
    val dg4: ByteArray?,
    val dg5: ByteArray?,
    val dg6: ByteArray?,
    val dg7: ByteArray?,
    val dg8: ByteArray?,
    val dg9: ByteArray?,
    val dg10: ByteArray?,
    val dg11: ByteArray?,
    val dg12: ByteArray?,
    val dg13: ByteArray?,
    val dg14: ByteArray?,
    val dg15: ByteArray?,
    val dg16: ByteArray?,
    val com: ByteArray?,
    val sod: ByteArray?,
    val aaResponse: ByteArray?,
)
