package com.ixsafen.android.sdk.capture.nfc

import android.app.Activity

/**
 * Reads a travel document's chip over NFC while the activity is in front, reporting every step to
 * the delegate.
 */
interface MRTDReader {

    /**
     * Starts waiting for the document's chip; null [preferredAccessControl] means PACE and null
     * [dataGroups] means every data group.
     */
    fun read(
        activity: Activity,
        documentInfo: MRTDDocumentInfo,
        preferredAccessControl: MRTDAccessControl?,
        dataGroups: Array<MRTDDataGroup>?,
        activeAuthenticationChallenge: ByteArray?,
        chipAuthentication: Boolean,
        delegate: MRTDReaderDelegate
    )

    /** Stops the read in progress and NFC reader mode for the activity. */
    fun cancelSession(activity: Activity)
}
