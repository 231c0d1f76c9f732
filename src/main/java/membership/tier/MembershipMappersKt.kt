/*
 * Converts membership DTOs from the client model into the app's display models. The tier mapper
 * picks an instruction set based on the current tier and reads its first entry. The tips and
 * rewards mappers resolve localized text for a given AppLanguage, with empty strings for missing
 * text. The two privilege mappers both build TierPrivilege, marked V2 or not by their source.
 */
package membership.tier

import com.alsaria.zap.membership.model.MembershipTipsDto
import com.alsaria.zap.membership.model.Rewards
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.InstructionDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.TierPrivilegeDto
import my.setel.client.model.membership.UserTierWithInstructionDto

fun UserTierWithInstructionDto.toMembershipTier(): MembershipTier {
    // Explorer-tier users see only level-up instructions; every other tier keeps the full
    // instruction list.
    val showCurrentTierInstruction = currentTier.title == TierDto.TierTypeEnum.EXPLORER
    val tierInstructionList = if (showCurrentTierInstruction) {
        instructions.filter { it.type == InstructionDto.InstructionTypeEnum.LEVELUP }
    } else {
        instructions
    }
    // Only the first instruction and its first item are read, so an empty list throws
    // NoSuchElementException; percent 40 becomes progress 0.4.
    return MembershipTier(
        title = currentTier.title,
        pointMultiplier = currentTier.multiplier.toString(),
        tierInstruction = tierInstructionList.first().tierInstruction,
        tierDescription = tierInstructionList.first().tierDescription,
        progress = tierInstructionList.first().items.first().percent.toFloat() / 100,
        headerBackgroundColor = currentTier.gradient.first(),
    )
}

/**
 * Missing localized text or deeplink becomes an empty string rather than null.
 */
fun MembershipTipsDto.toMembershipTips(
    appLanguage: AppLanguage
) = MembershipTips(
    title = description?.getLocalizedText(appLanguage).orEmpty(),
    actionText = hyperlinkDescription?.getLocalizedText(appLanguage).orEmpty(),
    url = deeplink.orEmpty(),
    imageUrl = image?.getLocalizedText(appLanguage).orEmpty(),
)

fun HowToCollectDto.toTierInfoList(): List<TierInfo> {
    return tiers.map {
        TierInfo(
            title = it.title,
            iconUrl = it.iconUrl,
            validity = it.validity,
            requirement = it.requirement
        )
    }
}

/**
 * Rewards map to the V2 privilege style with localized text and a background color, leaving
 * gradient and expiry label null.
 */
fun Rewards.toRewardsPrivilege(
    appLanguage: AppLanguage
) = TierPrivilege(
    title = description?.getLocalizedText(appLanguage).orEmpty(),
    subtitle = subDescription?.getLocalizedText(appLanguage).orEmpty(),
    image = image?.getLocalizedText(appLanguage).orEmpty(),
    backgroundColor = backgroundColor,
    isTierPrivilegeV2 = true,
)

/**
 * Legacy privileges take the caller's gradient and leave subtitle, image and background color at
 * their null defaults.
 */
fun TierPrivilegeDto.toTierPrivilege(gradient: List<String>) = TierPrivilege(
    title = label,
    gradient = gradient,
    expiryLabel = expiryLabel,
    isTierPrivilegeV2 = false,
)
