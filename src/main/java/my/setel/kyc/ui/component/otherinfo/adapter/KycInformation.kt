package my.setel.kyc.ui.component.otherinfo.adapter

import my.setel.client.model.verifications.VerificationConfigType

/**
 * One choice of an occupation or industry list: the config's key, the title shown for it, which
 * list it belongs to, and whether it is the one chosen so far.
 */
data class KycInformation(
    val key: String?,
    val title: String?,
    val type: VerificationConfigType?,
    val selected: Boolean,
)
