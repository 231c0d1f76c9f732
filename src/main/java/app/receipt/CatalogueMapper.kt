/*
 * Converts network DTOs for deal catalogues, deals, prices, redemption criteria and voucher
 * batches into the app's domain types, through extension functions on one object. Top-level
 * converters call the nested ones: a catalogue with deals maps each deal through toEndDealItem,
 * which in turn maps the price, the minimal content and the voucher batch item. Nullable optional
 * parts are mapped with ?. and stay null, while many nullable strings become empty strings through
 * orEmpty. @JvmStatic lets Java callers reach each converter as a static method.
 */
package app.receipt

import app.deals.BadgeContent
import app.deals.Catalogue
import app.deals.DealContent
import app.deals.DealDetails
import app.deals.DealsCatalogue
import app.deals.EndDealOrder
import app.deals.RedemptionCriteria
import app.deals.RedemptionCriteriaCampaign
import app.deals.RedemptionCriteriaInfo
import app.deals.RedemptionCriteriaLinkedBadge
import app.deals.RedemptionCriteriaRuleSet
import app.deals.StrippedVoucherBatch
import app.deals.VoucherBatch
import com.alsaria.zap.domain.entity.deals.DealDiscountedPrice
import com.alsaria.zap.domain.entity.deals.DealPrice
import my.setel.client.model.deals.BadgeContentDto
import my.setel.client.model.deals.CatalogueDto
import my.setel.client.model.deals.CatalogueWithDealsDto
import my.setel.client.model.deals.DealDetailsDto
import my.setel.client.model.deals.DealRedemptionCriteriaCampaignDto
import my.setel.client.model.deals.DealRedemptionCriteriaDto
import my.setel.client.model.deals.DealRedemptionCriteriaInfoDto
import my.setel.client.model.deals.DealRedemptionCriteriaLinkedBadgeDto
import my.setel.client.model.deals.DealRedemptionCriteriaRuleSetDto
import my.setel.client.model.deals.EndDealItemDto
import my.setel.client.model.deals.EndDealOrderDto
import my.setel.client.model.deals.MinimalDealContent
import my.setel.client.model.deals.StrippedVoucherBatchDetailsDto
import my.setel.client.model.deals.StrippedVoucherBatchItemDto
import my.setel.client.model.vouchers.DealContentDto
import my.setel.client.model.vouchers.DealDiscountedPriceDto
import my.setel.client.model.vouchers.DealPriceDto
import my.setel.client.model.vouchers.VoucherBatchContentDto

object CatalogueMapper {

  @JvmStatic
  fun BadgeContentDto.toBadgeContent(): BadgeContent = BadgeContent(title = title)

  @JvmStatic
  fun CatalogueDto.toCatalogue(): Catalogue = Catalogue(
    id = id,
    title = title,
    score = score,
    iconUrl = icon.url,
    activeDealsCount = activeDealsCount
  )

  /**
   * Minimal content carries only images, so summary and buttonText are set to empty strings, and
   * the result fits the same DealContent that full deals use.
   */
  @JvmStatic
  fun MinimalDealContent.toDealContentFromMinimal(): DealContent = DealContent(
    imageUrls = images.map { it.url },
    summary = "",
    buttonText = ""
  )

  @JvmStatic
  fun DealContentDto.toDealContent(): DealContent = DealContent(
    imageUrls = images.map { it.url },
    summary = summary,
    buttonText = buttonText
  )

  /**
   * For full deal details, content and voucher batch are mapped without null checks, while both
   * redemption parts stay null when absent.
   */
  @JvmStatic
  fun DealDetailsDto.toDeal(): DealDetails = DealDetails(
    id = id,
    price = price.toDealPrice(),
    content = content.toDealContent(),
    leftCount = leftCount,
    voucherBatchId = voucherBatchId,
    voucherBatch = voucherBatch.toVoucherBatchDetails(),
    redemptionCriteria = redemptionCriteria?.toRedemptionCriteria(),
    redemptionCriteriaInfo = redemptionCriteriaInfo?.toRedemptionCriteriaInfo(),
    remainingRedemptionCount = remainingRedemptionCount
  )

  /**
   * Builds the same DealDetails from a catalogue list item, using the minimal content and the
   * stripped batch item. A null voucherBatchId becomes an empty string, and
   * remainingRedemptionCount is not passed, so the DealDetails default applies.
   */
  @JvmStatic
  fun EndDealItemDto.toEndDealItem(): DealDetails = DealDetails(
    id = id,
    price = price.toDealPrice(),
    content = content.toDealContentFromMinimal(),
    leftCount = leftCount,
    voucherBatchId = voucherBatchId.orEmpty(),
    voucherBatch = voucherBatch.toVoucherBatchItem(),
    redemptionCriteria = redemptionCriteria?.toRedemptionCriteria(),
    redemptionCriteriaInfo = redemptionCriteriaInfo?.toRedemptionCriteriaInfo()
  )

  @JvmStatic
  fun DealDiscountedPriceDto.toDealDiscountedPrice(): DealDiscountedPrice {
    return DealDiscountedPrice(
      newAmount = newAmount,
      startDate = startDate,
      endDate = endDate
    )
  }

  @JvmStatic
  fun DealPriceDto.toDealPrice(): DealPrice = DealPrice(
    unit = unit.toDealPriceUnit(),
    amount = amount,
    discounted = discounted?.toDealDiscountedPrice(),
    minAmount = minAmount,
    monetaryAmount = monetaryAmount,
    pointsRatio = pointsRatio
  )

  /**
   * Extension on a nullable enum: null or any value other than POINTS and POINTSRM maps to EMPTY,
   * so a missing unit gives EMPTY.
   */
  @JvmStatic
  fun DealPriceDto.UnitEnum?.toDealPriceUnit(): DealPrice.DealPriceUnit = when (this) {
    DealPriceDto.UnitEnum.POINTS -> DealPrice.DealPriceUnit.POINTS
    DealPriceDto.UnitEnum.POINTSRM -> DealPrice.DealPriceUnit.POINTSRM
    else -> DealPrice.DealPriceUnit.EMPTY
  }

  /**
   * Each deal in the list goes through toEndDealItem; totalDeals is copied as given and is not
   * derived from the list size.
   */
  @JvmStatic
  fun CatalogueWithDealsDto.toCatalogueWithDeals(): DealsCatalogue = DealsCatalogue(
    id = id,
    title = title,
    iconUrl = icon.url,
    deals = deals.map { it.toEndDealItem() },
    totalDeals = totalDeals
  )

  /**
   * voucherId is copied as it is, and a null userId, dealsId or merchantId becomes an empty
   * string.
   */
  @JvmStatic
  fun EndDealOrderDto.toEndDealOrder(): EndDealOrder = EndDealOrder(
    voucherId = this.voucherId,
    userId = this.userId.orEmpty(),
    dealsId = this.dealsId.orEmpty(),
    merchantId = this.merchantId.orEmpty(),
  )

  @JvmStatic
  fun DealRedemptionCriteriaDto.toRedemptionCriteria(): RedemptionCriteria = RedemptionCriteria(
    periodDaysCount = periodDaysCount,
    ruleSet = ruleSet?.toRedemptionRuleSet()
  )

  /**
   * linkedBadges stays null when the DTO has none rather than becoming an empty list, and an empty
   * list maps to an empty list.
   */
  @JvmStatic
  fun DealRedemptionCriteriaCampaignDto.toRedemptionCampaign(): RedemptionCriteriaCampaign {
    return RedemptionCriteriaCampaign(
      id = id,
      name = name,
      description = description,
      isUnlocked = isUnlocked,
      linkedBadges = linkedBadges?.map { it.toLinkedBadge() }
    )
  }

  @JvmStatic
  fun DealRedemptionCriteriaInfoDto.toRedemptionCriteriaInfo(): RedemptionCriteriaInfo =
    RedemptionCriteriaInfo(campaign = campaign?.toRedemptionCampaign())

  @JvmStatic
  fun DealRedemptionCriteriaLinkedBadgeDto.toLinkedBadge(): RedemptionCriteriaLinkedBadge =
    RedemptionCriteriaLinkedBadge(
      id = id,
      name = name,
      content = content?.toBadgeContent()
    )

  @JvmStatic
  fun DealRedemptionCriteriaRuleSetDto.toRedemptionRuleSet(): RedemptionCriteriaRuleSet =
    RedemptionCriteriaRuleSet(
      requiredCampaignId = requiredCampaignId,
      requiredBadgeId = requiredBadgeId,
      requiredMembershipTierId = requiredMembershipTierId,
    )

  /**
   * In this detail variant, id and merchantId are copied as they are and content is mapped without
   * a null check; a missing merchant yields an empty merchantName.
   */
  @JvmStatic
  fun StrippedVoucherBatchDetailsDto.toVoucherBatchDetails(): StrippedVoucherBatch =
    StrippedVoucherBatch(
      id = id,
      name = name.orEmpty(),
      merchantId = merchantId,
      content = content.toVoucherBatchContent(),
      merchantName = merchant?.name.orEmpty(),
      outletCount = outletCount
    )

  /**
   * In this list-item variant, every string falls back to empty, content stays null when absent,
   * and outletCount is not passed.
   */
  @JvmStatic
  fun StrippedVoucherBatchItemDto.toVoucherBatchItem(): StrippedVoucherBatch =
    StrippedVoucherBatch(
      id = id.orEmpty(),
      name = name.orEmpty(),
      merchantId = merchantId.orEmpty(),
      content = content?.toVoucherBatchContent(),
      merchantName = merchant?.name.orEmpty()
    )

  /**
   * Every text field defaults to an empty string, so a null thumbNail gives an empty thumbNailUrl.
   */
  @JvmStatic
  fun VoucherBatchContentDto.toVoucherBatchContent(): VoucherBatch =
    VoucherBatch(
      title = title.orEmpty(),
      description = description.orEmpty(),
      termsAndConditions = termsAndConditions.orEmpty(),
      howToClaim = howToClaim.orEmpty(),
      thumbNailUrl = thumbNail?.url.orEmpty()
    )
}
