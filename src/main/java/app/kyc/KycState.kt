/*
 * Either start the kyc flow or show one verification's status.
 */
package app.kyc

import my.setel.client.model.verifications.IxrerexVerificationDto

sealed class KycState {
    data object ShowKycScreen : KycState()
    data class ShowKycStatus(val ixrerexVerificationDto: IxrerexVerificationDto) : KycState()
}
