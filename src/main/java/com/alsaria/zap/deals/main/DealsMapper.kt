/*
 * Maps deal, catalogue, tier and badge data into the presentation models the deals screen uses,
 * and adds header rows to the paged catalogue list based on feature settings. withOutageBanners
 * takes a stream of catalogue sections and prepends sections with no deals for outages, the
 * catalogue icon list, badges and rewards. The other functions map one way: toDealSection and
 * toDealGroup both turn each deal into a DealPresentationModel through toDealItem, and toBadgeItem
 * and toBadgeGroup build the badge cards.
 */
package com.alsaria.zap.deals.main

import android.annotation.SuppressLint
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import app.deals.Catalogue
import app.deals.DealDetails
import app.deals.DealsCatalogue
import com.alsaria.zap.domain.entity.deals.DealPrice
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import my.setel.client.model.membership.TierDto
import my.setel.client.model.rewards.BadgeGroupDto
import my.setel.client.model.rewards.UserBadgeDto
import rewards2.RewardsCard
import rewards2.RewardsMultiContentCards

/**
 * Each insertHeaderItem puts its row at the start of the list, so later steps land above earlier
 * ones. With every condition met, the order from the top is Rewards, BadgeGroup, CatalogIconList,
 * BadgesOutage, DealsOutage, then the paged sections.
 */
@SuppressLint("CheckResult")
internal fun PagingData<CatalogueDealsPresentationModel>.withOutageBanners(
    hasBadgeSection: Boolean,
    isViewCatalogueEnabled: Boolean,
    badgesOutage: FeatureOutageSetting?,
    dealOutage: FeatureOutageSetting?,
    rewardsMultiContentCards: RewardsMultiContentCards?,
): PagingData<CatalogueDealsPresentationModel> {
    // An outage counts as on only when its setting is present and enable is true; a null setting
    // means no outage.
    val isDealEnabled = dealOutage?.enable == true
    val isBadgeEnabled = badgesOutage?.enable == true

    val data = this
        .let {
            // Each step returns either a new PagingData with the row added or the input unchanged,
            // so the let chain threads one value through all four checks.
            if (isDealEnabled) {
                it.insertHeaderItem(
                    item = CatalogueDealsPresentationModel(
                        id = "",
                        title = "",
                        deals = emptyList(),
                        type = DealsSection.DealsOutage(dealOutage?.message),
                        totalDeals = 0,
                    ),
                )
            } else {
                it
            }
        }
        .let {
            if (isBadgeEnabled) {
                it.insertHeaderItem(
                    item = CatalogueDealsPresentationModel(
                        id = "",
                        title = "",
                        deals = emptyList(),
                        type = DealsSection.BadgesOutage(badgesOutage?.message),
                        totalDeals = 0,
                    ),
                )
            } else {
                it
            }
        }
        .let {
            // The catalogue icon list is added only when the view-catalogue flag is on and the deal
            // outage is off.
            if (isViewCatalogueEnabled && !isDealEnabled) {
                it.insertHeaderItem(
                    item = CatalogueDealsPresentationModel(
                        id = "",
                        title = "",
                        deals = emptyList(),
                        type = DealsSection.CatalogIconList,
                        totalDeals = 0,
                    ),
                )
            } else {
                it
            }
        }
        .let {
            // The badge section and its outage banner exclude each other: if hasBadgeSection is
            // true and the badge outage is on, only BadgesOutage appears.
            if (hasBadgeSection && !isBadgeEnabled) {
                it.insertHeaderItem(
                    item = CatalogueDealsPresentationModel(
                        id = "",
                        title = "",
                        deals = emptyList(),
                        type = DealsSection.BadgeGroup,
                        totalDeals = 0,
                    ),
                )
            } else {
                it
            }
        }

    // The title is copied to a local value so the null check below smart-casts it for Rewards.
    val rewardsTitle = rewardsMultiContentCards?.title

    // Rewards is inserted last, so it sits at the very top. It needs both the enabled flag and a
    // non-null title, and a null rewardsMultiContentCards adds nothing.
    return if (rewardsMultiContentCards?.enabled == true && rewardsTitle != null) {
        data.insertHeaderItem(
            item = CatalogueDealsPresentationModel(
                id = "",
                title = "",
                deals = emptyList(),
                type = DealsSection.Rewards(rewardsTitle),
                totalDeals = 0,
            ),
        )
    } else {
        data
    }
}

fun TierDto.toTierItem() =
    LoyaltyTier("$title", icons.primaryIconUrl)

/**
 * Unlike toDealGroup, this also carries the catalogue's totalDeals count and builds the section
 * type that withOutageBanners pages over.
 */
internal fun DealsCatalogue.toDealSection() =
    CatalogueDealsPresentationModel(
        id = id,
        title = title,
        icon = iconUrl,
        deals = deals.map { it.toDealItem() },
        type = DealsSection.SingleCatalog,
        totalDeals = totalDeals,
    )

internal fun Catalogue.toDealGroup() = CataloguePresentationModel(
    id = id,
    title = title,
    icon = iconUrl,
    deals = deals.map { it.toDealItem() },
    type = DealsSection.SingleCatalog,
)

/**
 * The logo is the first image URL, or null when the list is empty; isSoldOut is true only when
 * leftCount is exactly 0.
 */
internal fun DealDetails.toDealItem() = DealPresentationModel(
    id = id,
    logoUrl = content.imageUrls.firstOrNull(),
    title = voucherBatch.name,
    merchant = voucherBatch.merchantName,
    currentValue = price.effectiveAmount,
    fullPriceValue = price.discountedAmount,
    isFree = price.isFree,
    unit = when (price.unit) {
        // Only the two known price units keep their value; any other unit becomes UNKNOWN, which
        // UnitPresentation shows as a not-available text.
        DealPrice.DealPriceUnit.POINTS -> UnitPresentation.POINTS
        DealPrice.DealPriceUnit.POINTSRM -> UnitPresentation.POINTSRM
        else -> UnitPresentation.UNKNOWN
    },
    isSoldOut = leftCount == 0,
    isRequiredCampaign = redemptionCriteria?.ruleSet?.requiredCampaignId != null,
    redemptionCriteriaInfo = redemptionCriteriaInfo,
    leftCount = leftCount,
    minPointsAmount = price.minAmount,
    monetaryAmount = price.monetaryAmount,
)

/**
 * A missing isExpired is read as false, a badge counts as unlocked once unlockedAt is set, and
 * isSubmitted holds only for the SUBMITTED verification status.
 */
fun UserBadgeDto.toBadgeItem() = RewardListItem.RewardBadgeItem(
    id = id,
    iconUrl = content.iconUrl,
    isSubmitted = verificationStatus == UserBadgeDto.VerificationStatusEnum.SUBMITTED,
    progressPercent = content.campaignProgressPercent,
    isExpired = isExpired ?: false,
    isExpiredSoon = isExpiredSoon,
    isUnlocked = unlockedAt != null,
)

fun BadgeGroupDto.toBadgeGroup(
    isNew: Boolean,
    sortedBadges: List<RewardListItem>,
): RewardsCard.RewardBadgeGroupCard {
    // The subtitle reads unlocked over total: a group with 5 badges, 3 of them UNLOCKED, gives
    // "3/5", and a null badges list gives "0/0".
    val unlockedCount = badges?.count { it.status == UserBadgeDto.StatusEnum.UNLOCKED } ?: 0
    val totalCount = badges?.size ?: 0

    return RewardsCard.RewardBadgeGroupCard(
        id = id ?: "",
        name = name ?: "",
        subTitle = "$unlockedCount/$totalCount",
        isNew = isNew,
        sortedBadges = sortedBadges,
    )
}
