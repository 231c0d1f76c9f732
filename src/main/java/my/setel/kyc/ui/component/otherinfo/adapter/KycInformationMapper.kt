package my.setel.kyc.ui.component.otherinfo.adapter

import my.setel.client.model.verifications.VerificationConfigDto

object KycInformationMapper {

    /** The config's value is the title shown for its key. */
    fun toKycInformation(config: VerificationConfigDto, selected: Boolean = false): KycInformation =
        KycInformation(
            key = config.key,
            title = config.value,
            type = config.type,
            selected = selected,
        )
}
