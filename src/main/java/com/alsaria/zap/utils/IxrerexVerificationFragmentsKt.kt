/*
 * Maps an ixrerex verification record to the fragment that shows its status, or to null when none
 * of the checked statuses applies.
 */
package com.alsaria.zap.utils

import androidx.fragment.app.Fragment
import com.alsaria.zap.ixrerex.UpgradeWalletStatusFragment
import com.alsaria.zap.ixrerex.UpgradeWalletStatusFragment.VerifyStatus
import com.alsaria.zap.ixrerex.verified.KycVerifiedAccountFragment
import my.setel.client.model.verifications.IxrerexVerificationDto

/**
 * Return the fragment according to ixrerex status.
 */
fun IxrerexVerificationDto.toStatusFragment(): Fragment? = when {
    // The checks run in order, so a record that is rejected gets the rejected screen even if a
    // later check would also match.
    isRejected() -> {
        UpgradeWalletStatusFragment.newInstance(VerifyStatus.REJECTED, rejectCode)
    }

    isUnderAged() -> {
        UpgradeWalletStatusFragment.newInstance(VerifyStatus.UNDER_18)
    }

    isPendingOrManualReview() -> {
        UpgradeWalletStatusFragment.newInstance(VerifyStatus.PENDING)
    }

    // The verified screen receives the whole record rather than a status code.
    isApproved() -> {
        KycVerifiedAccountFragment.newInstance(this)
    }

    else -> null
}
