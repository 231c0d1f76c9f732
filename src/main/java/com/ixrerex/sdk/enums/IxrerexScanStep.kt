package com.ixrerex.sdk.enums

/**
 * Steps of a scan part that the SDK reports to its scan part interface.
 */
enum class IxrerexScanStep {
    PREPARE,
    STARTED,
    ATTACH_ACTIVITY,
    ATTACH_FILE,
    SCAN_VIEW,
    DIGITAL_IDENTITY_VIEW,
    THIRD_PARTY_VERIFICATION,
    IMAGE_TAKEN,
    PROCESSING,
    CONFIRMATION_VIEW,
    REJECT_VIEW,
    RETRY,
    NEXT_PART,
    ADDON_SCAN_PART,
    CAN_FINISH
}
