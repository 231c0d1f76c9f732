/*
 * Converts response objects from the client library into the app's own models: wallets, payment
 * methods, fuel prices, receipts, places, transactions, stations, user attributes and the account.
 * It also holds a few LiveData and list helpers. Most functions copy fields one-to-one and replace
 * nulls with zero, empty or false values. A few choose between cases: the wallet type from the
 * payment provider, the subsidy breakdown dialog state, and membership tier progress. Receipt
 * building runs through three steps. toReceiptPresentationModel calls
 * toFuelSubsidyPaymentBreakdownData on the same order, which delegates to
 * FuelSubsidyPaymentData.toFuelSubsidyPaymentBreakdownData and uses the private
 * toMesraMembershipTier. No function keeps state between calls, and each Gson-based helper builds
 * its own Gson instance.
 */
package com.alsaria.zap.model

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.roundToPlainStringDouble
import com.alsaria.zap.utils.formatCurrencyDecimal
import app.dashboard.home.StationRow
import app.model.FuelPrice
import app.model.LastUsedPaymentMethod
import app.model.LoyaltyTransaction
import app.model.OneTapFuelSettings
import app.model.PaymentTransaction
import app.model.Place
import app.model.PlaceGroup
import app.model.UserAttributes
import app.model.Account
import my.setel.client.model.accounts.ReadAccountSuccess
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.db.model.EvStation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.complete.MesraPointsBreakdownBottomSheetModel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.ui.view.mesrapoint.MesraMembershipTier
import com.alsaria.zap.utils.dashIfEmpty
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.roundToPlainStringFloat
import com.alsaria.zap.utils.formatCurrencyFloat
import com.alsaria.zap.utils.scaleToPlainString
import com.alsaria.zap.utils.toArrayList
import wallet.toWalletType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.HashMap
import java.util.Locale
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.attributes.EntityDto
import my.setel.client.model.ev_charging.CreateSessionEvChargingSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.ev_charging.ReadEvStationSuccess
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.gateway.InlineResponse2002Data
import my.setel.client.model.loyalty.IndexMyTransactionsResponse
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.FuelSubsidyPaymentData
import my.setel.client.model.orders.MembershipProgress
import my.setel.client.model.orders.OrderMembership
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankAccountTopupRedirectRequestParams
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.WalletAutoTopUpResponse
import my.setel.client.model.payments.TransactionDto as PaymentTransactionDto
import my.setel.client.model.places.MultilingualTextResponse
import my.setel.client.model.places.PlaceDto
import my.setel.client.model.places.PlaceGroupDto
import my.setel.client.model.rewards.RewardsTransactionsDto
import my.setel.client.model.stations.EvVendorTypeEnum
import my.setel.client.model.stations.IndexStationsSuccess
import my.setel.client.model.stations.PumpDto
import my.setel.client.model.stations.ReadStationSuccess
import my.setel.client.model.stations.StationFeatureTypeSuccess
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderStateEnum
import org.json.JSONObject

/**
 * Re-emits the source's values only when a value differs, by equals, from the last one passed on.
 * The first value always passes, even if it is null. For example, a source emitting 1, 1, 2, 2, 1
 * yields 1, 2, 1. The source is only observed while the returned MediatorLiveData itself has an
 * active observer, so values set while nobody observes are not compared until then.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()
    distinctLiveData.addSource(this, object : Observer<T> {
        // This flag separates "nothing emitted yet" from "last emitted value was null", so a null
        // first value is still delivered instead of being dropped as equal to the initial lastObj.
        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T) {
            if (!initialized) {
                initialized = true
                lastObj = obj
                distinctLiveData.value = obj
            } else if (obj == null && lastObj != null || obj != lastObj) {
                // lastObj is updated before the value is set, so an observer that pushes the same
                // value back into the source during dispatch is seen as a duplicate.
                lastObj = obj
                distinctLiveData.value = obj
            }
        }
    })
    return distinctLiveData
}

/**
 * A pump with no status counts as available; with a status, only ACTIVE does.
 */
val PumpDto.isAvailableForUser: Boolean
    get() = status == null || status == PumpDto.StatusEnum.ACTIVE

/**
 * Maps a [CreditCardSuccessDto] to a [PaymentMethod]
 */
fun CreditCardSuccessDto.toPaymentMethod(): PaymentMethod = PaymentMethod(
    id = id,
    token = paymentToken,
    isDefault = isDefault,
    scheme = cardSchema ?: scheme?.lowercase(Locale.ROOT),
    cardLastFour = lastFourDigits,
    firstEightDigits = firstEightDigits,
    firstSixDigits = firstSixDigits,
    expiryDate = expiryDate,
    issuingBank = issuingBank,
    paymentType = paymentType,
    isValidationRequired = isValidationRequired ?: false
)

/**
 * Copies four auto top-up fields into a new AutoTopUpResponse, with the threshold going into
 * minimumBalance. Every other field keeps whatever default the AutoTopUpResponse constructor gives
 * it.
 */
fun WalletAutoTopUpResponse.toAutoTopupResponse() = AutoTopUpResponse().also {
    it.minimumBalance = minimumBalanceThreshold
    it.topupAmount = topupAmount
    it.creditCardId = creditCardId
    it.isIsActivated = isIsActivated
}

/**
 * A missing id becomes an empty string, and a missing card leaves every card-derived field null.
 * The display setting type is stored by its enum name, so changing an enum constant's name changes
 * what is stored. cardStatus is passed through unchanged, unlike toSmartpayWallet, which folds it
 * to EXPIRED or ACTIVE.
 */
fun PaymentMethodDto.toCardlessSmartpayWallet(
    cardStatus: Card.StatusEnum
) = Wallet(
    id = id ?: "",
    type = WalletType.CARDLESS_SMARTPAY,
    priority = 60,
    cardNumber = card?.cardNumber,
    cardStatus = cardStatus,
    companyEmbossName = card?.companyEmbossName,
    cardlessSmartpayDisplaySettingType = card?.appDisplaySettings?.type?.name,
    cardlessSmartpayDisplaySettingValue = card?.appDisplaySettings?.value,
    cardlessSmartpayDisplaySettingAmount = card?.appDisplaySettings?.amount,
    smartpayAccountPlan = card?.smartpayAccountPlan,
    smartpayAccountOverdue = card?.smartpayAccountOverdue,
    isEnabled = card?.smartpayAccountEnabled,
)

/**
 * Produces one FuelPrice per entry in prices, in the same order. The start and end dates are
 * shared from the response level. The subsidy price is the currentPrice of the first subsidyPrices
 * entry with the same fuel type, or ZERO when the list is null or has no match. For example, a
 * DIESEL entry with no DIESEL subsidy entry gets subsidyPrice ZERO.
 */
fun GetCurrentFuelPricesResponseDto.toFuelPriceList(): List<FuelPrice> =
    mutableListOf<FuelPrice>().also { fuelPrices ->
        this.prices.map { fuelPriceDto ->
            fuelPrices.add(
                FuelPrice(
                    fuelType = when (fuelPriceDto.fuelType) {
                        // The when must cover every FuelTypeEnum constant because its result is
                        // used as a value. Each constant maps to the apiKey of the FuelType with
                        // the same name.
                        FuelPriceDto.FuelTypeEnum.PRIMAX_95 -> FuelType.PRIMAX_95.apiKey
                        FuelPriceDto.FuelTypeEnum.PRIMAX_97 -> FuelType.PRIMAX_97.apiKey
                        FuelPriceDto.FuelTypeEnum.DIESEL -> FuelType.DIESEL.apiKey
                        FuelPriceDto.FuelTypeEnum.EURO5 -> FuelType.EURO5.apiKey
                    },
                    startDate = this.startDate,
                    endDate = this.endDate,
                    currentPrice = fuelPriceDto.currentPrice,
                    oldPrice = fuelPriceDto.oldPrice,
                    diff = fuelPriceDto.diff,
                    isPreferred = fuelPriceDto.isPreferred,
                    subsidyPrice = this.subsidyPrices
                        ?.firstOrNull { fuelPriceDto.fuelType == it.fuelType }
                        ?.currentPrice
                        ?: BigDecimal.ZERO
                )
            )
        }
    }

/**
 * Builds the receipt shown after a fuel order. Missing values become "-" through dashIfEmpty, 0f,
 * ZERO or empty strings. The subsidy breakdown comes from the order's own subsidy data only in the
 * eligible states. orderId and stationId go through string templates, so a null id becomes the
 * text "null".
 */
fun ReadOrderSuccess.toReceiptPresentationModel(
    walletBalance: String? = null,
    descriptor: String? = null
): ReceiptPresentationModel {
    // Copied into a local val so smart casts and the !! chain below refer to one read of the
    // property.
    val invoice = this.invoice

    // Extract basic values with fallbacks
    val transactionDate = invoice?.transactionCreatedAt?.let { DateUtils2.formatDateTime(it) } ?: ""
    // These zero defaults also feed the fallback subsidy breakdown below, so a missing fuel order
    // shows 0 amount and 0 volume there.
    val totalAmount = invoice?.fuel?.order?.completedAmount ?: 0f
    val totalVolume = invoice?.fuel?.order?.completedVolume ?: 0f
    // Uses the server's pricePerUnit when it is positive, otherwise derives it as completed amount
    // divided by completed volume. For example, 50f / 20f gives 2.5. A missing value makes a !!
    // throw. A zero volume gives Infinity or NaN, whose text BigDecimal rejects. All of these end
    // in the catch and give ZERO.
    val pricePerUnit = try {
        val unitPrice = invoice?.fuel?.order?.pricePerUnit
        // The float goes through toString before BigDecimal, so 2.05f becomes exactly 2.05 rather
        // than the long binary expansion of its double value.
        BigDecimal(
            if (unitPrice != null && unitPrice > 0)
                unitPrice.toString()
            else
                ((invoice!!.fuel!!.order!!.completedAmount!!) / (invoice.fuel!!.order!!.completedVolume!!)).toString()
        )
    } catch (e: Exception) {
        BigDecimal.ZERO
    }

    // Extract loyalty related values using null-safe operators
    val loyaltyPoints = loyaltyTransaction?.let {
        // Total points earned on this order are the petronas earnedPoints plus the setel amount,
        // each zero when missing. For example, 10 + 5 gives 15. Without a loyalty transaction the
        // result is ZERO.
        val petrolonasPoints = it.petronas?.earnedPoints ?: BigDecimal.ZERO
        val setelPoints = it.setel?.amount ?: BigDecimal.ZERO
        petrolonasPoints
            .add(setelPoints)
    } ?: BigDecimal.ZERO

    // When petronas balance exists, the setel receiverBalance (or zero) is added to it. For
    // example, 100 + 20 gives 120, and 100 with no setel balance gives 100. Without a petronas
    // balance, the setel receiverBalance alone is used, which may be null. Without a loyalty
    // transaction the result is null.
    val totalBalance = loyaltyTransaction?.let {
        val petrolonasBalance = it.petronas?.balance
        val setelReceiverBalance = it.setel?.receiverBalance
        if (petrolonasBalance != null) petrolonasBalance + (setelReceiverBalance ?: BigDecimal.ZERO)
        else setelReceiverBalance
    }

    // Membership also drives mesraMembershipTiers below, through the private
    // toMesraMembershipTier.
    val membership = loyaltyTransaction?.petronas?.membership

    // Read once so the provider-name checks below and the receipt field see the same value.
    val currentTransactionPayment = paymentProvider

    // Outside the three listed states, including a null subsidyInfo, the breakdown comes from the
    // order's fuelSubsidy data. That result is null when the order has no fuelSubsidy. In the
    // three listed states, a breakdown is built here in which the whole amount was paid by the
    // user and the whole volume is non-subsidised.
    val data = if (subsidyInfo != FuelSubsidyInfo.SUBSIDY_DISABLED && subsidyInfo != FuelSubsidyInfo.SYSTEM_UNAVAILABLE && subsidyInfo != FuelSubsidyInfo.NO_QUOTA_LEFT) {
        toFuelSubsidyPaymentBreakdownData()
    } else {
        // Fallback breakdown: totalAmount fills both the total and the paid amount, and
        // totalVolume fills both the total and the non-subsidised volume. Prices come from
        // fuelPriceDetails or ZERO, and government subsidies stay hidden.
        FuelSubsidyPaymentBreakdownData(
            totalFuelAmount = BigDecimal(totalAmount.toString()),
            userPaidAmount = BigDecimal(totalAmount.toString()),
            nonSubsidisedVolume = BigDecimal(totalVolume.toString()),
            totalFuelVolume = BigDecimal(totalVolume.toString()),
            walletType = if (circle != null) {
                // A circle on the order takes precedence over any provider or card brand.
                WalletType.SETEL_SHARE
            } else if (currentTransactionPayment?.lowercase() == "card") {
                // For card payments, the card brand is matched case-insensitively against
                // WalletType.serverName. An unknown or missing brand gives OTHERS. Unlike
                // toFuelSubsidyPaymentBreakdownData, there is no fallback to a supplied wallet
                // here.
                WalletType.entries.firstOrNull { it.serverName == paymentMetaData?.cardBrand?.lowercase() }
                    ?: WalletType.OTHERS
            } else {
                // For other providers, the lowercased provider name itself is matched against
                // serverName.
                WalletType.entries.firstOrNull { it.serverName == currentTransactionPayment?.lowercase() }
                    ?: WalletType.OTHERS
            },
            nonSubsidisedPrice = fuelPriceDetails?.marketPrice ?: BigDecimal.ZERO,
            governmentSubsidisedPrice = fuelPriceDetails?.priceDiff ?: BigDecimal.ZERO,
            subsidisedPrice = fuelPriceDetails?.subsidyPrice ?: BigDecimal.ZERO,
            showGovernmentSubsidies = false,
        )
    }

    // Fuel quantity is rounded to 3 places. fuelAmount is "-" unless the amount is above zero. The
    // pump number falls back to "-". totalAmount is the invoice grand total, not the completed
    // fuel amount used above.
    return ReceiptPresentationModel(
        orderId = "$orderId",
        transactionId = transactionId,
        stationId = "$stationId",
        phone = invoice?.merchant?.phoneNumber.dashIfEmpty(),
        saleId = invoice?.paymentAuthorizationId.dashIfEmpty(),
        date = transactionDate,
        mesraBalance = totalBalance,
        taxInvoiceId = invoice?.id.dashIfEmpty(),
        mesraPointsEarned = loyaltyPoints,
        mesraBalancePetronasEarned = loyaltyTransaction?.petronas?.earnedPoints?.toString(),
        mesraBalanceSetelEarned = loyaltyTransaction?.setel?.amount?.toString(),
        mesraCardNumber = loyaltyTransaction?.petronas?.cardNumber,
        loyaltyTransactionId = loyaltyTransaction?.petronas?.id,
        membership = membership,
        mesraMembershipTiers = membership?.membershipProgress?.toMesraMembershipTier(),
        loyaltyIsSuccess = loyaltyTransaction?.petronas?.isSuccess ?: false,
        gstRegNumber = invoice?.merchant?.gstNumber.dashIfEmpty(),
        pumpNumber = pumpId ?: "-",
        fuelGrade = invoice?.fuel?.fuelGrade,
        fuelQuantity = totalVolume.roundToPlainStringFloat(3).dashIfEmpty(),
        fuelUnitPrice = pricePerUnit.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
        fuelAmount = totalAmount.takeIf { it > 0f }?.formatCurrencyFloat() ?: "-",
        fuelType = fuelType,
        subTotal = invoice?.subTotalWithoutGST?.formatCurrencyFloat() ?: "-",
        gst = invoice?.totalGSTAmount?.toString().dashIfEmpty(),
        totalAmount = invoice?.grandTotal ?: 0f,
        walletBalance = walletBalance,
        transactionCompletedAt = invoice?.transactionCompletedAt,
        paymentProvider = currentTransactionPayment,
        paymentMetaData = paymentMetaData,
        circle = circle,
        descriptor = descriptor,
        chargeStatus = chargeStatus?.name,
        isPCC = isPCC,
        isPFCC = isPFCC,
        isSubsidisedOrder = isSubsidisedOrder,
        fuelSubsidy = fuelSubsidy,
        fuelSubsidyInfo = subsidyInfo,
        fuelSubsidyPaymentBreakdownData = data,
        fuelSubsidyOrderId = subsidyOrderId
    )
}

/**
 * Maps a [PaymentMethodDto] to a sub-wallet [Wallet]
 */
fun PaymentMethodDto.toSubWallet(
    name: String?,
    walletIcon: String?,
    description: MultilingualText?
): Wallet = Wallet(
    id = this.id ?: "",
    type = WalletType.SUB_WALLET,
    priority = 40,
    balance = paymentMethodData?.amount,
    subWalletName = name,
    subWalletIconUrl = walletIcon,
    subWalletDescription = description
)

/**
 * Converts a giftcard [PaymentMethodDto] to a [Wallet]
 */
fun PaymentMethodDto.toGifCardWallet(cardStatus: Card.StatusEnum): Wallet = Wallet(
    id = this.id.orEmpty(),
    balance = card?.balance,
    type = WalletType.GIFT_CARD,
    priority = 150,
    cardNumber = card?.cardNumber,
    cardStatus = cardStatus,
)

/**
 * Converts a [PaymentMethodDto] to a [Wallet]
 */
fun PaymentMethodDto.toSmartpayWallet(cardStatus: Card.StatusEnum): Wallet = Wallet(
    id = "$type${card?.cardNumber}",
    type = WalletType.SMARTPAY,
    priority = 100,
    status = if (cardStatus == Card.StatusEnum.EXPIRED) cardStatus else Card.StatusEnum.ACTIVE,
    balance = card?.balance,
    cardNumber = card?.cardNumber,
    cardExpiry = card?.expiryDate,
    cardStatus = if (cardStatus == Card.StatusEnum.EXPIRED) cardStatus else Card.StatusEnum.ACTIVE,
    fleetCardExpirationStatus = card?.fleetCardExpirationStatus,
    isMaintenance = cardStatus == Card.StatusEnum.UNDER_MAINTENANCE
)

/**
 * Convert from [List] of [StationFeatureTypeSuccess] to a [List] of [StationFeature]
 */
fun List<StationFeatureTypeSuccess>.toStationFeatureList(): List<StationFeature> {
    // Flattens the features nested under each feature type into one list, tagging each feature
    // with its parent's typeId and name. Order is kept. For example, type A with two features and
    // type B with one give three entries. An empty input gives an empty list.
    val stationFeatures = mutableListOf<StationFeature>()
    forEach { featureType ->
        featureType.features.forEach { feature ->
            stationFeatures.add(
                StationFeature(
                    id = feature.id,
                    name = feature.name,
                    typeId = featureType.typeId,
                    typeName = featureType.name
                )
            )
        }
    }
    return stationFeatures
}

/**
 * Converts a circles [PaymentMethodDto] to a [Wallet]
 */
fun PaymentMethodDto.toSetelShareWallet() = Wallet(
    id = this.id ?: "",
    type = if (isCirclesMethod) WalletType.SETEL_SHARE else WalletType.OTHERS,
    priority = 50,
    isBlocked = this.isBlocked,
    circleId = this.circleId,
    circleOwnerId = this.circleOwnerId,
    circlePaymentMethodName = this.circlePaymentMethodName,
    ownerWalletType = when {
        // Branches are tried top to bottom. WALLET_SETEL is checked first, and the
        // isCardlessSmartpay check runs before the SMARTPAY type check, so a method that passes
        // both gets CARDLESS_SMARTPAY. Any type not listed gives OTHERS.
        this.type == PaymentMethodDto.Type.WALLET_SETEL -> WalletType.SETEL
        this.isCardlessSmartpay() -> WalletType.CARDLESS_SMARTPAY
        this.type == PaymentMethodDto.Type.SMARTPAY -> WalletType.SMARTPAY
        this.type == PaymentMethodDto.Type.CARD_VISA -> WalletType.VISA_CARD
        this.type == PaymentMethodDto.Type.CARD_MASTERCARD -> WalletType.MASTER_CARD
        else -> WalletType.OTHERS
    },
    isMaintenance = this.isSmartpay() && this.card?.status == Card.StatusEnum.UNDER_MAINTENANCE
)

/**
 * Converts each saved card with PaymentMethod.toWallet into a new ArrayList in the same order, so
 * each wallet id gains the "card_" prefix.
 */
fun ArrayList<PaymentMethod>.toWalletList(): ArrayList<Wallet> {
    return ArrayList(map { it.toWallet() })
}

/**
 * The "card_" prefix keeps saved-card wallet ids apart from other wallet ids. The raw id is kept
 * in cardId. Any card that is not Visa is labelled Mastercard.
 */
fun PaymentMethod.toWallet(): Wallet = Wallet(
    id = "card_$id",
    type = if (isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD,
    priority = 200,
    status = Card.StatusEnum.ACTIVE,
    cardLastFour = cardLastFour,
    cardId = id,
    scheme = scheme,
    issuingBank = issuingBank,
    paymentType = paymentType,
    cardExpiry = expiryDate
)

/**
 * The wallet type comes from toWalletType on the circle method's type. scheme is "visa" only when
 * isVisa is true; false or null leaves it null.
 */
fun CirclesPaymentMethod.toWallet(): Wallet = Wallet(
    id = id,
    type = type.toWalletType(),
    status = when (cardStatus) {
        // Every status other than EXPIRED, including under maintenance, maps to ACTIVE.
        // Maintenance is reported separately through isMaintenance.
        CardStatus.EXPIRED -> Card.StatusEnum.EXPIRED
        else -> Card.StatusEnum.ACTIVE
    },
    balance = balance,
    cardLastFour = lastFourDigits,
    cardId = cardId,
    scheme = if (isVisa == true) "visa" else null,
    fleetCardExpirationStatus = fleetCardExpirationStatus,
    companyEmbossName = companyEmbossName,
    cardlessSmartpayDisplaySettingType = cardlessSmartpayDisplaySettingType,
    cardlessSmartpayDisplaySettingValue = cardlessSmartpayDisplaySettingValue,
    cardlessSmartpayDisplaySettingAmount = cardlessSmartpayDisplaySettingAmount,
    smartpayAccountPlan = smartpayAccountPlan,
    smartpayAccountOverdue = smartpayAccountOverdue,
    isEnabled = isEnabled,
    isMaintenance = cardStatus == CardStatus.UNDER_MAINTENANCE
)

/**
 * The cast to List<T?> checks nothing. The reified T only fixes the element class of the returned
 * array, and elements are type-checked when they are copied into it.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> toArray(list: List<*>): Array<T?> {
    return (list as List<T?>).toTypedArray()
}

/**
 * Serialises the params with Gson, then reparses them with org.json to walk the top-level keys.
 * Gson leaves out null fields by default, so they are absent from the map rather than mapped to a
 * value. Nested objects or arrays become their JSON text, and numbers their string form.
 */
fun BankAccountTopupRedirectRequestParams.toMap(): Map<String, String> {
    val gson = Gson()
    val json = gson.toJson(this)
    val jsonObject = JSONObject(json)
    val map: MutableMap<String, String> = HashMap()
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // jsonObject[key] is JSONObject.get, which returns the parsed value whose toString is
        // stored.
        map[key] = jsonObject[key].toString()
    }
    return map
}

/**
 * Missing values get fixed defaults: status "", coordinates 0.0, geofence radius 200.0, created
 * and updated dates set to the current time, and the three flags false. metadata is stored as a
 * JSON string; Gson writes a null metadata as the text "null".
 */
fun PlaceDto.toPlace(): Place {
    return Place(
        id = id,
        placeId = placeId,
        displayName = displayName,
        name = name,
        status = status ?: "",
        placeTypeId = placeTypeId,
        type = type,
        merchantId = merchantId,
        address1 = address1,
        address2 = address2,
        phone = phone,
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        geofenceLatitude = geofenceLatitude ?: 0.0,
        geofenceLongitude = geofenceLongitude ?: 0.0,
        geofenceRadius = geofenceRadius ?: 200.0,
        tags = tags,
        services = services,
        operatingHours = operatingHours,
        createdDate = createdAt ?: Date(),
        updatedDate = updatedAt ?: Date(),
        advertisingPin = advertisingPin,
        metadata = Gson().toJson(metadata),
        subPlaceType = this.placeTypeDto?.subPlaceType,
        isDataLinkedWithService = this.isDataLinkedWithService ?: false,
        isSyncedWithOperationHours = this.isSyncedWithOperationHours ?: false,
        isOperating24Hours = this.isOperating24Hours ?: false,
        groupId = this.groupId,
        groupedPlaceName = this.groupedPlaceName
    )
}

/**
 * Missing dates become the current time at conversion, so they change each time the group is
 * converted.
 */
fun PlaceGroupDto.toPlaceGroup(): PlaceGroup {
    return PlaceGroup(
        id = this.id,
        name = this.name,
        key = this.key,
        status = this.status,
        createdDate = this.createdAt ?: Date(),
        updatedDate = this.updatedAt ?: Date()
    )
}

/**
 * Exactly one entry is produced per listed screen, in this order. A screen absent from the
 * response gets a null id and isSetelShare set to false. On duplicates the first match wins.
 */
fun LastUsedPaymentMethodResponse.toLastUsedPaymentMethodData(
): List<LastUsedPaymentMethod> {
    // Builds an entry for each supported ScreenName
    return listOf(
        ScreenName.FUEL,
        ScreenName.PAY_TAB,
        ScreenName.D2M,
        ScreenName.ON_STREET_PARKING,
        ScreenName.EV_CHARGE
    ).map {
        // Each screen scans items twice, once for the id and once for the isCircle flag. With null
        // items both lookups give null, so the entry has a null id and isSetelShare false.
        LastUsedPaymentMethod(
            screen = it,
            paymentMethodId = items?.firstOrNull { screenData -> screenData?.screenName == it }?.lastPaymentMethodId,
            isSetelShare = items?.firstOrNull { screenData -> screenData?.screenName == it }?.meta?.isCircle
                ?: false // defaulting to false if the value is null
        )
    }
}

/**
 * Every entry of data must be non-null; a null one throws a NullPointerException from the !!.
 * Order is kept.
 */
fun IndexMyTransactionsResponse.toLoyaltyTransactionList(): Array<LoyaltyTransaction> =
    data.map { it!!.toLoyaltyTransactionModel() }.toTypedArray()

/**
 * Fields are copied into model fields whose names differ from the DTO's; for example,
 * senderCardNumber goes to description and referenceType to orderId. Go by these assignments, not
 * by the names, when reading a LoyaltyTransaction built here.
 */
fun TransactionDto.toLoyaltyTransactionModel(): LoyaltyTransaction = LoyaltyTransaction().also {
    it.id = id
    it.merchantName = title
    it.id = id
    it.merchantName = title
    it.transactionDate = createdAt
    it.expiryDate = updatedAt
    // issuedBy, status and type must be non-null; any null one throws a NullPointerException from
    // the !!, and the whole list conversion in toLoyaltyTransactionList fails with it.
    it.issuedBy = issuedBy!!
    it.state = status!!
    it.type = type!!
    it.points = amount?.toLong()
    it.refundedAmount = deductedPoints?.toLong()
    it.description = senderCardNumber
    it.reference = receiverCardNumber
    it.batchId = senderBalance?.toLong()
    it.balanceAfter = receiverBalance?.toLong()
    it.category = merchantId
    it.subCategory = merchantName
    it.note = failureReason
    it.tags = tags
    it.merchantCode = previousTransactionId
    it.storeName = relatedTransactionId
    it.receiptUrl = vendorTransactionId
    it.sourceCode = referenceId
    it.orderId = referenceType
    it.pointsMultiplier = referenceAmount?.toFloat()
    it.cashbackAmount = extraInfo?.fuelVolume
    it.bonusPoints = extraInfo?.vendorPointAmount
    it.redeemedPoints = extraInfo?.vendorPointMultiplier
    it.pointsEarned = bonusTransaction?.amount
    it.pointsRedeemed = bonusTransaction?.membershipPointMultiplier
    // The tier title prefers the bonus transaction's and falls back to extraInfo's; null when both
    // are missing.
    it.statusText = bonusTransaction?.membershipTierTitle ?: extraInfo?.membershipTierTitle
}

/**
 * Copies the five language fields one-to-one; any may be null.
 */
fun MultilingualTextResponse.toMultilingualText(): MultilingualText = MultilingualText(
    en = en,
    ms = ms,
    zhHans = zhHans,
    zhHant = zhHant,
    ta = ta
)

/**
 * Only orderId and status are set, and everything else keeps the ReadOrderSuccess defaults. A
 * status string that fromValue does not resolve becomes EMPTY.
 */
fun CreateOrderFuelSuccess.toReadOrderFuel(): ReadOrderSuccess {
    return ReadOrderSuccess(
        orderId = orderId,
        orderStatus = ReadOrderSuccess.OrderStatusEnum.fromValue(orderStatus) ?: ReadOrderSuccess.OrderStatusEnum.EMPTY
    )
}

/**
 * Unlike the create variant, the status is asserted with !!, so a value fromValue does not resolve
 * throws a NullPointerException.
 */
fun CancelOrderSuccess.toReadOrderFuel(): ReadOrderSuccess {
    return ReadOrderSuccess(
        orderId = orderId,
        orderStatus = ReadOrderSuccess.OrderStatusEnum.fromValue(orderStatus.value)!!
    )
}

/**
 * A null status is passed as "", and the result is asserted with !!. If fromValue does not resolve
 * that string, this throws a NullPointerException.
 */
fun CreateSessionEvChargingSuccess.toReadSessionEvCharging(): ReadEvChargingSessionSuccess {
    return ReadEvChargingSessionSuccess(
        status = ReadEvChargingSessionSuccess.OrderStatusEnum.fromValue(status ?: "")!!,
        id = this@toReadSessionEvCharging.id
    )
}

/**
 * Converts between the two enums through their string value; a value with no match gives UNKNOWN.
 */
fun IndexTransactionsDto.TypeEnum.toTransactionDtoTypeEnum(): PaymentTransactionDto.TypeEnum =
    PaymentTransactionDto.TypeEnum.fromValue(value) ?: PaymentTransactionDto.TypeEnum.UNKNOWN

/**
 * Builds a PaymentTransaction from a list item. When isFilter is true the id gains an "f_" prefix,
 * so "abc" becomes "f_abc". This keeps a filtered copy's id distinct from the unfiltered entry for
 * the same transaction. The amount is scaled to two places through scaleToPlainString.
 */
fun IndexTransactionsDto.toPaymentTransaction(isFilter: Boolean): PaymentTransaction {
    val newId = if (isFilter) "f_$id" else id
    return PaymentTransaction(
        id = newId,
        walletId = walletId,
        accountId = userId,
        amount = amount.scaleToPlainString(2),
        status = if (isDuitNowTransaction() && isProcessing == true) {
            // A transaction for which isDuitNowTransaction is true and isProcessing is true is
            // shown as PENDING, whatever status the server sent.
            PaymentTransactionDto.StatusEnum.PENDING
        } else {
            // Other transactions take the server status, converted by its string value.
            PaymentTransactionDto.StatusEnum.fromValue(status.value)
        },
        type = type.toTransactionDtoTypeEnum(),
        createdAt = createdAt,
        orderId = orderId,
        subtype = subtype?.value,
        descriptor = message.let {
            // An empty or null message on a voucher transaction becomes "Voucher"; any other
            // message, including an empty one on another reference type, passes through unchanged.
            if (this.referenceType == IndexTransactionsDto.ReferenceType.VOUCHERS && it.isNullOrEmpty()) {
                "Voucher"
            } else it
        },
        stationId = stationId,
        stationName = stationName,
        walletBalance = walletBalance?.toString(),
        referenceType = referenceType,
        paymentMethod = paymentMethod,
        paymentSubmethod = paymentSubmethod,
        isFilter = isFilter,
        referenceId = referenceId,
        merchantName = metaData?.merchantName ?: merchantName,
        subMerchantName = metaData?.subMerchantName,
        locationName = metaData?.locationName,
        streetParkingReceiptSuffix = metaData?.streetParkingReceiptSuffix,
        parkingType = metaData?.parkingType,
        serviceTypeName = metaData?.serviceTypeName,
        serviceTypeNameTranslation = metaData?.serviceTypeNameTranslation?.toMultilingualText(),
        circleId = circleId,
        circleOwnerId = circleOwnerId,
        partnerOrderId = partnerOrderId,
        posType = metaData?.posType,
        isMesra = isMesra == true,
        storeName = merchantName,
        paymentMethodData = paymentMethodData,
        flags = flags,
        subMerchant = metaData?.subMerchant,
        isRefunded = metaData?.isRefunded ?: false,
        isPartiallyRefunded = metaData?.isPartiallyRefunded ?: false,
        smartpayAutoTopUp = metaData?.smartpayAutoTopUp,
        userId = userId,
        isDunningInProgress = isDunningInProgress,
        isDunningTransaction = isDunningTransaction,
        campaignName = campaignName?.value,
        recipientName = metaData?.recipientName,
        recipientId = metaData?.recipientId,
        subRecipientName = metaData?.subRecipientName,
        subRecipientId = metaData?.subRecipientId,
        transferType = metaData?.transferType,
        transactionUid = metaData?.transactionUid,
        subSenderName = metaData?.subSenderName,
        dealName = metaData?.dealName,
        subSenderId = metaData?.subSenderId
    )
}

/**
 * A null amount becomes "0.00". The wallet balance is rounded to 2 places. The fee percent has
 * trailing zeros stripped but stays in plain notation: 2.500 becomes "2.5" and 100 stays "100".
 */
fun PaymentTransactionDto.toPaymentTransaction(): PaymentTransaction = PaymentTransaction(
    id = id,
    walletId = walletId,
    accountId = userId,
    amount = amount?.scaleToPlainString(2) ?: "0.00",
    status = status,
    type = type,
    createdAt = createdAt,
    orderId = orderId,
    subtype = subtype?.value,
    descriptor = message,
    stationId = stationId,
    stationName = stationName,
    creditCardSchema = creditCardTransaction?.cardSchema,
    creditCardLastFourDigits = creditCardTransaction?.lastForDigits,
    walletBalance = walletBalance?.roundToPlainStringDouble(2),
    referenceType = referenceType,
    kipleTransactionId = kipleTransactionId,
    expiryDate = expiryDate,
    voucherCode = meta?.voucherCode,
    paymentMethod = paymentMethod,
    paymentSubmethod = paymentSubmethod,
    relatedTransactions = relatedTransactions,
    referenceId = referenceId,
    topupTimeout = topupTimeout,
    isTransactionReQuery = isTransactionReQuery,
    isDunningInProgress = isDunningInProgress,
    campaignName = campaignName?.value,
    setelFeeAmount = setelFeeAmount?.scaleToPlainString(2),
    setelFeePercent = setelFeePercent?.stripTrailingZeros()?.toPlainString()
)

/**
 * Rewards transactions carry no wallet, account or user, so those ids are empty strings. The id
 * takes the same "f_" prefix as in the list mapper when isFilter is true.
 */
fun RewardsTransactionsDto.toPaymentTransaction(isFilter: Boolean) = PaymentTransaction(
    id = if (isFilter) "f_$id" else id,
    walletId = "",
    accountId = "",
    amount = amount.scaleToPlainString(2),
    status = PaymentTransactionDto.StatusEnum.fromValue(status.value),
    type = type.toTransactionDtoTypeEnum(),
    createdAt = createdAt,
    descriptor = message,
    isFilter = isFilter,
    userId = "",
)

/**
 * Builds the progress bars for the membership tiers: one entry when start and end are the same
 * tier, two when they differ. Percentages from 0 to 100 become fractions from 0 to 1. For example,
 * one tier from 20 to 60 gives a single bar from 0.2 to 0.6.
 */
private fun MembershipProgress.toMesraMembershipTier(): List<MesraMembershipTier> {
    val membershipProgressList = mutableListOf<MesraMembershipTier>()

    // Different tiers mean the user crossed or is crossing into the end tier, so the first bar is
    // drawn full.
    val multipleTier = start.tier != end.tier

    // The first bar uses the start tier's look and text. Its instruction is the start tier's only
    // when the tiers differ and the end tier isHero; otherwise it is the end tier's.
    membershipProgressList.add(
        MesraMembershipTier.fromTierType(start.tier).copy(
            name = start.tier.value,
            pointMultiplier = "${start.multiplier}",

            iconUrl = start.tierPrimaryIcon,
            tierInstruction = if (multipleTier && end.isHero) start.tierInstruction
            else end.tierInstruction,

            levelUpDescription = start.tierDescription,
            start = start.percentage / 100f,
            end = if (multipleTier) 1.0f else end.percentage / 100f
        )
    )

    // Example: start tier A at 40 and end tier B at 10, with B not hero, give bar A from 0.4 to
    // 1.0 and bar B from 0.0 to 0.1.
    if (multipleTier) {
        // The second bar starts full (1.0) when the end tier isHero, otherwise empty (0.0), and
        // ends at the end percentage.
        membershipProgressList.add(
            MesraMembershipTier.fromTierType(end.tier).copy(
                name = end.tier.value,
                pointMultiplier = "${end.multiplier}",
                iconUrl = end.tierPrimaryIcon,
                tierInstruction = end.tierInstruction,
                levelUpDescription = end.tierDescription,
                start = if (end.isHero) 1.0f else 0.0f,
                end = end.percentage / 100f
            )
        )
    }

    return membershipProgressList
}

/**
 * Missing multipliers default to 1f and missing litres and points to 0. The tier name falls back
 * to "". isHighestTier is true only when pointsForLevelUp is exactly 0, so a null value gives
 * false.
 */
fun OrderMembership.toMesraPointsBreakdownBottomSheetModel(
    earnedPoints: Int?
) = MesraPointsBreakdownBottomSheetModel(
    membershipTier = this.currentTier?.name ?: "",
    baseMultiplier = this.vendorPointMultiplier ?: 1f,
    baseLitres = this.fuelVolume ?: 0f,
    basePoints = this.vendorPointAmount ?: 0,
    bonusMultiplier = this.membershipPointMultiplier ?: 1f,
    bonusPoints = this.membershipPointAmount ?: 0,
    totalPoints = earnedPoints ?: 0,
    isHighestTier = this.pointsForLevelUp == 0,
)

/**
 * Copies every field one-to-one with no defaults.
 */
fun OneTapFuelResponse.toOneTapFuelSettings() = OneTapFuelSettings(
    enabled = enabled,
    type = type,
    value = value,
    isFullTank = isFullTank,
    fuelType = fuelType,
    source = source,
    hasBeenAutoEnabled = hasBeenAutoEnabled
)

/**
 * Convert from [ReadOrderSuccess] to [FuelSubsidyPaymentBreakdownData]
 */
fun ReadOrderSuccess.toFuelSubsidyPaymentBreakdownData(
    isSystemUnavailable: Boolean = false,
    wallet: Wallet? = null
): FuelSubsidyPaymentBreakdownData? {
    // The wallet type is chosen in order. A circle gives SETEL_SHARE. A "card" provider, compared
    // case-insensitively, matches the card brand, then falls back to the supplied wallet's type,
    // then OTHERS. Any other provider matches its lowercased name, or gives OTHERS.
    val walletType =
        if (circle != null) {
            WalletType.SETEL_SHARE
        } else {
            val lowercasedPaymentProvider = paymentProvider?.lowercase()

            if (lowercasedPaymentProvider == "card") {
                WalletType.entries.find { it.serverName == paymentMetaData?.cardBrand?.lowercase() }
                    ?: wallet?.type
                    ?: WalletType.OTHERS
            } else {
                WalletType.entries.find { it.serverName == lowercasedPaymentProvider } ?: WalletType.OTHERS
            }
        }

    // Null when the order has no fuelSubsidy. The card's last four digits come from the payment
    // metadata first and from the supplied wallet otherwise.
    val data = fuelSubsidy?.toFuelSubsidyPaymentBreakdownData(
        cardLastFourDigits = paymentMetaData?.lastFourDigits
            ?: wallet?.cardLastFour,
        walletType = walletType
    )

    // when the system is unavailable, the full amount is treated as payable
    return if (isSystemUnavailable) {
        // With the system unavailable, the whole order amount is re-priced at market price. The
        // volume is the amount divided by marketPrice, to 3 places, rounding HALF_DOWN. For
        // example, 50 / 2.05 gives 24.390. A market price of zero makes divide throw an
        // ArithmeticException; a missing one gives a volume of ZERO.
        val totalFuelAmount = amount ?: BigDecimal.ZERO
        val nonSubsidisedVolume =
            (fuelSubsidy?.marketPrice?.let { totalFuelAmount.divide(it, 3, RoundingMode.HALF_DOWN) }
                ?: BigDecimal.ZERO)

        // copy runs only on a non-null breakdown, so an order without fuelSubsidy yields null even
        // when the system is unavailable.
        data?.copy(
            totalFuelAmount = totalFuelAmount,
            userPaidAmount = totalFuelAmount,
            nonSubsidisedVolume = nonSubsidisedVolume,
            showGovernmentSubsidies = false,
            totalFuelVolume = nonSubsidisedVolume
        )
    } else {
        data
    }
}

/**
 * Convert from [ReadStoreOrderResponse] to [FuelSubsidyPaymentBreakdownDialogState]
 */
fun ReadStoreOrderResponse.toFuelSubsidyPaymentBreakdownDialogState(
    wallet: Wallet
): FuelSubsidyPaymentBreakdownDialogState {
    // Null when the store order has no fuelSubsidyBreakdown; the branches below then fall through
    // to paymentData.
    val breakdown = fuelSubsidyBreakdown?.toFuelSubsidyBreakdown()

    // Positions in this array are fixed: 0 price, 1 volume, 2 amount, 3 price diff, 4 amount again
    // for the total, and 5 volume again for the total. Each missing value, or missing fuelDetails,
    // gives ZERO. Reordering entries changes which field each index feeds below.
    val commonValues = fuelDetails?.let { fuel ->
        arrayOf(
            fuel.fuelPrice ?: BigDecimal.ZERO,
            fuel.volumeQuantity ?: BigDecimal.ZERO,
            fuel.monetaryAmount ?: BigDecimal.ZERO,
            fuel.priceDiff ?: BigDecimal.ZERO,
            fuel.monetaryAmount ?: BigDecimal.ZERO, // used for totalFuelAmount
            fuel.volumeQuantity ?: BigDecimal.ZERO // used for totalFuelVolume
        )
    } ?: arrayOf(
        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO
    )

    // Treats the fuel as bought wholly at the given price with no subsidy shown. Only the
    // SystemUnavailable and SubsidyToggleOff states use it.
    val paymentData = FuelSubsidyPaymentBreakdownData(
        totalFuelAmount = commonValues[4],
        userPaidAmount = commonValues[2],
        nonSubsidisedVolume = commonValues[1],
        nonSubsidisedPrice = commonValues[0],
        governmentSubsidisedPrice = commonValues[3],
        showGovernmentSubsidies = false,
        walletType = wallet.type,
        totalFuelVolume = commonValues[5]
    )

    // The checks run in this order, so a breakdown flagged both partial and run out gives
    // HasPartialCalculation. The error store state is only reached when neither flag is true.
    // Everything else, including a null breakdown, gives SubsidyToggleOff.
    return if (breakdown?.hasPartialCalculation == true) {
        FuelSubsidyPaymentBreakdownDialogState.HasPartialCalculation(
            data = breakdown.toPaymentBreakdownData(wallet)
        )
    } else if (breakdown?.isRunOutOfSubsidy == true) {
        FuelSubsidyPaymentBreakdownDialogState.RunOutOfSubsidy(
            data = breakdown.toPaymentBreakdownData(wallet)
        )
    } else if (this.storeOrderState == StoreOrderStateEnum.CSTORE_PURCHASE_FUEL_SUBSIDY_BREAKDOWN_ERROR) {
        // Chosen by the store order state alone; the breakdown flags above take precedence over
        // it.
        FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable(
            data = paymentData
        )
    } else {
        FuelSubsidyPaymentBreakdownDialogState.SubsidyToggleOff(
            data = paymentData
        )
    }
}

/**
 * Gson turns untyped JSON objects into LinkedTreeMap. This round-trips the map through a JSON tree
 * and text into the typed InlineResponse2002Data. Keys that match no field are ignored, and fields
 * absent from the map keep Gson's defaults.
 */
fun LinkedTreeMap<*, *>.toInlineResponse2002Data(): InlineResponse2002Data {
    val gson = Gson()
    val json = gson.toJsonTree(this).asJsonObject.toString()
    // The anonymous TypeToken subclass captures the target type at runtime for fromJson.
    val type = object : TypeToken<InlineResponse2002Data?>() {}.type
    return gson.fromJson(json, type)
}

/**
 * Every missing amount becomes ZERO. The government subsidised price is the market price minus the
 * subsidy price; for example, 3.35 − 2.05 gives 1.30. The subsidy is partial when the flag is set
 * or any volume was bought at market price. Government subsidies show only when the quota is not
 * used up and the subsidised amount is above zero. The > operator uses compareTo, so 0.00 is not
 * above 0.
 */
fun FuelSubsidyPaymentData.toFuelSubsidyPaymentBreakdownData(
    walletType: WalletType,
    cardLastFourDigits: String?
) = FuelSubsidyPaymentBreakdownData(
    walletType = walletType,
    cardLastFourDigits = cardLastFourDigits,
    totalFuelAmount = userPurchaseAmountInTotal ?: BigDecimal.ZERO,
    totalFuelVolume = userPurchaseQuantityInTotal ?: BigDecimal.ZERO,
    remainingSubsidy = balance ?: BigDecimal.ZERO,
    userPaidAmount = userPurchaseAmount ?: BigDecimal.ZERO,
    subsidisedVolume = quantityFromSubsidyPrice ?: BigDecimal.ZERO,
    subsidisedPrice = subsidyPrice ?: BigDecimal.ZERO,
    nonSubsidisedVolume = quantityFromMarketPrice ?: BigDecimal.ZERO,
    nonSubsidisedPrice = marketPrice ?: BigDecimal.ZERO,
    governmentSubsidisedAmount = amountFromSubsidyPrice ?: BigDecimal.ZERO,
    governmentSubsidisedPrice = (marketPrice ?: BigDecimal.ZERO) - (subsidyPrice ?: BigDecimal.ZERO),
    isSubsidisedOrder = isEligibleSubsidy ?: false,
    isPartialSubsidy = isPartialSubsidyApplied == true || (quantityFromMarketPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO,
    isRunOutOfSubsidy = isQuotaUsedUp,
    showGovernmentSubsidies = !isQuotaUsedUp && (amountFromSubsidyPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO
)

/**
 * Without an attributes object, a default UserAttributes is returned. Each value is read with as?,
 * so a value of another runtime type becomes null rather than throwing; for example, a count held
 * as an Int rather than a Double becomes null. The two timestamps come from the updatedAt of
 * appStoreRatingPromptAndroid and appRateStatus, not from a value.
 */
fun EntityDto.toUserAttributes(): UserAttributes {
    val attributes = this.attributes ?: return UserAttributes()
    return UserAttributes(
        language = attributes.language?.value as? String,
        email = attributes.email?.value as? String,
        phone = attributes.phone?.value as? String,
        fullName = attributes.fullName?.value as? String,
        fuelOrderLifetimeSuccessCount = attributes.fuelOrderLifetimeSuccessCount?.value as? Double,
        appRateStatus = attributes.appRateStatus?.value as? String,
        appStoreRatingPromptAndroid = attributes.appStoreRatingPromptAndroid?.value as? String,
        appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer = attributes.appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer?.value as? Boolean,
        appLastStoreRatingPromptAndroidTimestamp = attributes.appStoreRatingPromptAndroid?.updatedAt,
        appLastPromptTimestamp = attributes.appRateStatus?.updatedAt,
        reachNotificationPushMarketingMobile = attributes.reachNotificationPushMarketingMobile?.value as? Boolean,
        reachNotificationEmailTopUpReceipt = attributes.reachNotificationEmailTopUpReceipt?.value as? Boolean,
        reachNotificationEmailMonthlyStatement = attributes.reachNotificationEmailMonthlyStatement?.value as? Boolean,
        reachNotificationEmailFuelReceipt = attributes.reachNotificationEmailFuelReceipt?.value as? Boolean,
        reachNotificationEmailMarketing = attributes.reachNotificationEmailMarketing?.value as? Boolean,
        accountAttributeTagTopupSegment = attributes.accountAttributeTagTopupSegment?.value as? String,
        accountAttributeTagCustomerSegment = attributes.accountAttributeTagCustomerSegment?.value as? String,
        accountRegisterCompleteDate = attributes.accountRegisterCompleteDate?.value as? String,
        badgeLifetimeUnlockedCount = attributes.badgeLifetimeUnlockedCount?.value as? Double,
        fuelOrderLifetimeValue = attributes.fuelOrderLifetimeValue?.value as? Double,
        fuelOrderLifetimeSubsidyValue = attributes.fuelOrderLifetimeSubsidyValue?.value as? Double,
        storeOrderLifetimeSuccessCount = attributes.storeOrderLifetimeSuccessCount?.value as? Double,
        storeOrderLifetimeValue = attributes.storeOrderLifetimeValue?.value as? Double,
        paymentLifetimeTopupValue = attributes.paymentLifetimeTopupValue?.value as? Double,
        paymentLifetimeTopupSuccessCount = attributes.paymentLifetimeTopupSuccessCount?.value as? Double,
        rewardReferralCode = attributes.rewardReferralCode?.value as? String,
        rewardReferralRegisterCount = attributes.rewardReferralRegisterCount?.value as? Double,
        reachNotificationEmailPaymentReceipts = attributes.reachNotificationEmailPaymentReceipts?.value as? Boolean,
        experienceEligibleForDynamicPersonalisation = attributes.experienceEligibleForDynamicPersonalisation?.value as? Boolean,
        accountAttributeTagNonFuelLifetimePurchaseAmount = attributes.accountAttributeTagNonFuelLifetimePurchaseAmount?.value as? Double,
        accountAttributeTagLifetimeEarnedPoint = attributes.accountAttributeTagLifetimeEarnedPoint?.value as? Double,
        accountAttributeTagLifetimeEarnedBonusPoint = attributes.accountAttributeTagLifetimeEarnedBonusPoint?.value as? Double,
        accountAttributeTagLifetimePointValue = attributes.accountAttributeTagLifetimePointValue?.value as? Double,
        accountAttributeTagLifetimeCashbackEarned = attributes.accountAttributeTagLifetimeCashbackEarned?.value as? Double
    )
}

/**
 * Convert from [ReadEvStationSuccess] to [EvStation]
 */
fun ReadEvStationSuccess.toEvStation() = EvStation(
    id = id,
    vendorType = EvVendorTypeEnum.fromValue(vendorType),
    name = name,
    address = address,
    latitude = latitude,
    longitude = longitude,
    geofenceLatitude = geofenceLatitude,
    geofenceLongitude = geofenceLongitude,
    geofenceRadius = geofenceRadius,
    status = status,
    createdAt = createdAt,
    updatedAt = updatedAt,
    remark = remark,
    minKilowatt = minKilowatt,
    maxKilowatt = maxKilowatt,
    connectorsAggregatedStatus = connectorsAggregatedStatusByKilowatt ?: connectorsAggregatedStatus,
    serviceFee = serviceFee,
    roamingFeePercentage = roamingFee?.percentage,
    roamingFeeFlatRate = roamingFee?.flatRate,
    ctsMerchantId = ctsMerchantId,
    shortDesc = shortDesc
)

/**
 * A station counts as active for every status except INACTIVE, including MAINTENANCE, COMING_SOON
 * and null. Created and updated dates are set to the conversion time, not taken from the server.
 */
fun IndexStationsSuccess.toStation(): Station {

    val features = mutableListOf<String>()
    // The feature ids become the tags.
    this.features.forEach {
        // listOfNotNull skips both a null feature and a null id, so tags hold only real ids.
        features.addAll(listOfNotNull(it?.id))
    }
    return Station(
        id = id,
        address = address,
        name = name,
        latitude = latitude,
        longitude = longitude,
        isActive = status != StationStatusEnum.INACTIVE,
        isMaintenance = status == StationStatusEnum.MAINTENANCE,
        isComingSoon = status == StationStatusEnum.COMING_SOON,
        status = status,
        storeStatus = storeStatus,
        vendorType = vendorType,
        geofenceLatitude = geofenceLatitude,
        geofenceLongitude = geofenceLongitude,
        geofenceRadius = geofenceRadius,
        createdDate = Date(),
        updatedDate = Date(),
        conciergeStatus = conciergeStatus,
        evChargingStatus = evChargingStatus,
        sendParcelStatus = sendParcelStatus,
        operatingHours = operatingHours,
        isOperating24Hours = isOperating24Hours,
        evStationId = evStationId
    ).run {
        // tags is set after construction, from a copy of the collected ids, so later changes to
        // the local list do not reach the station.
        this.tags = features.toList()
        this
    }
}

/**
 * Same mapping as the index variant, except the feature ids are added directly and the dates come
 * from the server's createdAt and updatedAt.
 */
fun ReadStationSuccess.toStation(): Station {

    val features = mutableListOf<String>()
    this.features.forEach {
        features.add(it.id)
    }
    return Station(
        id = id,
        address = address,
        name = name,
        latitude = latitude,
        longitude = longitude,
        isActive = status != StationStatusEnum.INACTIVE,
        isMaintenance = status == StationStatusEnum.MAINTENANCE,
        isComingSoon = status == StationStatusEnum.COMING_SOON,
        status = status,
        storeStatus = storeStatus,
        vendorType = vendorType,
        geofenceLatitude = geofenceLatitude,
        geofenceLongitude = geofenceLongitude,
        geofenceRadius = geofenceRadius,
        createdDate = createdAt,
        updatedDate = updatedAt,
        conciergeStatus = conciergeStatus,
        evChargingStatus = evChargingStatus,
        sendParcelStatus = sendParcelStatus,
        operatingHours = operatingHours,
        isOperating24Hours = isOperating24Hours,
        evStationId = evStationId
    ).run {
        this.tags = features.toList()
        this
    }
}

/**
 * A row shows maintenance when the station is in maintenance or any of the three outage flags is
 * set. A negative distance is normalised to -1, so -5 gives -1. The row is selected when its id
 * equals selectedStationId.
 */
fun Station.toStationRow(
    selectedStationId: String? = null,
    isOnGlobalMaintenance: Boolean = false,
    isOnVendorMaintenance: Boolean = false,
    isFuellingOutage: Boolean = false,
    distanceFromUser: Long = 0L
): StationRow = StationRow(
    id = id,
    name = name,
    address = address,
    location = latLng,
    distance = if (distanceFromUser >= 0) distanceFromUser else -1L,
    isActive = isActive,
    isSelected = selectedStationId == id,
    isMaintenance = isMaintenance || isOnGlobalMaintenance || isOnVendorMaintenance || isFuellingOutage,
    isComingSoon = isComingSoon,
    geofenceRadius = geofenceRadius,
    fuelStatus = status,
    conciergeStatus = conciergeStatus,
    evChargingStatus = evChargingStatus,
    sendParcelStatus = sendParcelStatus,
    operatingHours = operatingHours,
    isOperating24Hours = isOperating24Hours,
    evStationId = evStationId
)

/**
 * Sets only the id and the location; every other field keeps the StationRow defaults.
 */
fun EvStation.toStationRow(): StationRow = StationRow(
    id = this.id,
    location = this.toLatLng()
)

/**
 * At a highland station, the EURO5 entry takes the DIESEL entry's current price, old price and
 * price diff. For example, EURO5 at 3.35 and DIESEL at 2.15 leaves both at 2.15. The result is a
 * new list with only that entry replaced. If either fuel is missing, or the station is not
 * highland, the same list is returned untouched.
 */
fun List<FuelType>.updateHighlandStationFuelPrices(
    isCurrentStationHighland: Boolean
): List<FuelType> {
    if (isCurrentStationHighland) {
        val euro5 = firstOrNull { it.apiKey == FuelType.EURO5.apiKey }
        val diesel = firstOrNull { it.apiKey == FuelType.DIESEL.apiKey }
        // EURO5 takes the DIESEL prices at highland stations
        if (euro5 != null && diesel != null) {
            val updatedList = toArrayList()
            // indexOf finds the first element equal to euro5. This is the same element firstOrNull
            // returned above, since both search from the start.
            updatedList[updatedList.indexOf(euro5)] = euro5.copy(
                currentPrice = diesel.currentPrice,
                oldPrice = diesel.oldPrice,
                priceDiff = diesel.priceDiff
            )
            return updatedList
        }
        return this
    }
    return this
}

/**
 * The account as the server reads it, laid over the stored row: wallet, loyalty, settings and
 * attributes come from their own calls, so they keep what [stored] holds.
 */
fun ReadAccountSuccess.toAccount(stored: Account?): Account =
    (stored ?: Account(accountId = id, phone = phone)).copy(
        accountId = id,
        name = fullName,
        email = email,
        phone = phone,
        emailVerified = isEmailVerified,
        isCreatedBySetelShareOwner = isCreatedBySetelShareOwner ?: false,
        language = language?.value,
        createdTimestamp = createdTimestamp,
        eKYCed = eKYCed ?: false,
        checkSubsidyEligibility = checkSubsidyEligibility ?: false,
    )
