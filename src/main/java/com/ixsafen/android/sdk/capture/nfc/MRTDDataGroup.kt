package com.ixsafen.android.sdk.capture.nfc

/**
 * The files of a machine-readable travel document's chip: the common file, the data groups 1 to
 * 16 and the document security object.
 */
enum class MRTDDataGroup {
    COM, DG1, DG2, DG3, DG4, DG5, DG6, DG7, DG8, DG9, DG10, DG11, DG12, DG13, DG14, DG15, DG16, SOD;

    companion object {
        /** Every data group, in the order above. */
        @JvmStatic
        fun all(): Array<MRTDDataGroup> = entries.toTypedArray()
    }
}
