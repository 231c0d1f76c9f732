/*
 * KYC screens call these methods on their host instead of navigating themselves. The methods cover
 * starting and retrying scans, asking for permissions, opening the occupation and industry lists,
 * and showing guide, error and result screens.
 */
package navigation

import com.alsaria.zap.analytics.ZendeskChatTag
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.retry.IxrerexRetryReason
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import verification.VerificationResult
import zendesk.chat.VisitorPath

/**
 * The KYC flow's steps, which its screens ask the hosting activity to take.
 */
interface KycNavigationListener {
    fun onFaceScanRequested()

    fun onScanCancelled()

    fun showFacingTrouble()

    fun requestIxrerexPermissions()

    fun requestCameraPermission()

    /**
     * selectedItem is nullable, for when no occupation has been chosen yet.
     */
    fun onOccupationSelected(selectedItem: KycInformation?)

    fun onIndustrySelected(selectedItem: KycInformation?)

    fun onOtherInfoRequested()

    /**
     * visitorPath is nullable, so a chat can be opened without one.
     */
    fun openLiveChat(zendeskChatTag: ZendeskChatTag, visitorPath: VisitorPath?)

    fun showSubmissionStatus(updateVerificationInput: UpdateVerificationInput, kycState: VerificationResult)

    fun showIntro()

    fun showUserConsent()

    fun showScanIdGuide()

    fun showSelfieGuide()

    fun showDocumentScanError(frontErrorCode: String?, backErrorCode: String?)

    fun showConfirmFace()

    fun showHighTraffic()

    fun retryScan(retryReason: IxrerexRetryReason)

    fun onCredentialSelected(credentialCategory: IxrerexCredentialCategory, credentialPart: IxrerexCredentialPart)
}
