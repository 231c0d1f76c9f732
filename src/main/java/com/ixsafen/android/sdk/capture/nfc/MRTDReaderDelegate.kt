package com.ixsafen.android.sdk.capture.nfc

/**
 * Hears how a chip read goes: access control and verification steps, progress in percent, and how
 * it ends (finished, failed, or the document moved away before anything was read).
 */
interface MRTDReaderDelegate {
    fun accessControlStarted(accessControl: MRTDAccessControl)
    fun accessControlFinished(accessControl: MRTDAccessControl)
    fun accessControlFailed(accessControl: MRTDAccessControl, throwable: Throwable)
    fun verificationStarted(type: VerificationType)
    fun verificationFinished(type: VerificationType, result: ByteArray?, throwable: Throwable?)
    fun readProgress(progress: Int)
    fun readFinished(data: MRTDData)
    fun readFailed(error: Throwable)
    fun documentLost()
}
