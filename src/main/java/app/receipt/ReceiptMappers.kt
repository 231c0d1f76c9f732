/*
 * Converts response objects from payment, loyalty, parking, toll, store and checkout services into
 * SetelReceipt variants. Each extension function reads one response type and builds one receipt
 * subtype from its amounts, dates, identifiers and loyalty data. The parking, toll and station
 * mappers also build a ReceiptLocation, and attach a map point only when both coordinates are
 * present. The functions share no state and can be called in any order. Some take ids or an
 * existing receipt from the caller to fill fields the response lacks, and two of them return null
 * when the input fits none of their cases.
 */
package app.receipt

import app.model.PaymentTransaction
import app.model2.MesraDetails
import app.model2.toReceiptLocation
import com.alsaria.zap.R
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.cstore.receipt.fromStoreOrderItem
import com.alsaria.zap.data.entity.ReceiptLocation
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.DateUtils2
import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.orders.PetronasLoyaltyTransactionDto
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.ResponseQRParkingReceipt
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.store_orders.StoreOrderStatusEnum
import my.setel.client.model.toll.TollSessionDto
import org.norvevik.g.maps.model.LatLng
import java.math.BigDecimal
import java.util.Locale

/**
 * Builds a bills/reloads receipt from one transaction index entry, taking orderId from the caller.
 * Status is chosen in a fixed order: the refunded flag first, then processing, and otherwise the
 * raw status value is mapped through fromValue.
 */
fun IndexTransactionsDto.toBillsReceipt(orderId: String): SetelReceipt {
    return SetelReceipt.BillsReloads(
        orderId = orderId,

        transactionDate = createdAt,
        totalAmount = amount,
        referenceId = referenceId,
        transactionId = id,
        merchantName = merchantName,
        subMerchantName = metaData?.subMerchantName,
        accountNumber = metaData?.contractId,
        orderNumber = metaData?.partnerReferenceId,
        status = when {
            // Order matters here. An entry flagged both refunded and processing shows REFUNDED,
            // not PENDING. Both flags are nullable, so only an explicit true selects these
            // branches.
            metaData?.isRefunded == true -> TransactionDto.StatusEnum.REFUNDED
            isProcessing == true -> TransactionDto.StatusEnum.PENDING
            else -> TransactionDto.StatusEnum.fromValue(status.value)
        }
    )
}

/**
 * Returns a refund receipt when isRefund is set and otherwise a normal receipt with loyalty data.
 * isPreloaded is passed through unchanged in both cases.
 */
fun PayWithScanQRCodeResponse.toBillsReloadsReceipt(
    orderId: String,
    isRefund: Boolean = false,
    isPreloaded: Boolean = false
): SetelReceipt {
    if (isRefund) {
        // The refund branch carries no loyalty transaction and ignores the isRefunded metadata.
        // Only processing forces PENDING, and a null status reaches fromValue as an empty string.
        return SetelReceipt.BillsReloadsRefund(
            // Transaction
            transactionDate = transaction.createdAt,
            totalAmount = transaction.amount,
            orderId = orderId,
            referenceId = transaction.referenceId,
            transactionId = transaction.id,
            merchantName = merchant?.name,
            subMerchantName = transaction.metaData?.subMerchantName,
            accountNumber = transaction.metaData?.contractId,
            orderNumber = transaction.metaData?.partnerReferenceId,
            status = when {
                transaction.isProcessing -> TransactionDto.StatusEnum.PENDING
                else -> TransactionDto.StatusEnum.fromValue(transaction.status ?: "")
            },
            isPreloaded = isPreloaded
        )
    }

    // The loyalty block is always built. When loyaltyInfo is null, earned points and balance
    // default to zero and the card number, id and error become null.
    return SetelReceipt.BillsReloads(
        orderId = orderId,
        loyaltyTransaction = PetronasLoyaltyTransactionDto(
            cardNumber = transaction.loyaltyInfo?.cardNumber,
            earnedPoints = transaction.loyaltyInfo?.earnedPoint ?: BigDecimal.ZERO,
            balance = transaction.loyaltyInfo?.balance ?: BigDecimal.ZERO,
            transactionId = transaction.loyaltyInfo?.id,
            error = transaction.loyaltyInfo?.errorCode
        ),

        transactionDate = transaction.createdAt,
        totalAmount = transaction.amount,
        referenceId = transaction.referenceId,
        transactionId = transaction.id,
        merchantName = merchant?.name,
        subMerchantName = transaction.metaData?.subMerchantName,
        accountNumber = transaction.metaData?.contractId,
        orderNumber = transaction.metaData?.partnerReferenceId,
        status = when {
            // Same precedence as toBillsReceipt: refunded wins over processing, which wins over
            // the raw status.
            transaction.metaData?.isRefunded == true -> TransactionDto.StatusEnum.REFUNDED
            transaction.isProcessing -> TransactionDto.StatusEnum.PENDING
            else -> TransactionDto.StatusEnum.fromValue(transaction.status ?: "")
        },

        isPreloaded = isPreloaded
    )
}

/**
 * The zero check uses compareTo, so 0 and 0.00 both count as zero. For example, an amount of 0.00
 * gives null earnedPoints while 5 gives 5. This way no points earned and unknown points look the
 * same to the receipt.
 */
fun my.setel.client.model.loyalty.TransactionDto.toLoyaltyTransactionRecord(): MesraDetails =
    MesraDetails(
        earnedPoints = this.amount?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 },
        totalPoints = this.receiverBalance,
        cardNumber = this.receiverCardNumber,
        loyaltyTransactionId = this.id
    )

/**
 * Applies the same zero-to-null rule, but earnedPoints may itself be null here. A null compareTo
 * yields null, which is not equal to 0, so null stays null rather than failing.
 */
fun PetronasLoyaltyTransactionDto.toPetronasLoyaltyRecord(): MesraDetails {
    return MesraDetails(
        earnedPoints = this.earnedPoints.takeIf { it?.compareTo(BigDecimal.ZERO) != 0 },
        totalPoints = this.balance,
        cardNumber = this.cardNumber,
        loyaltyTransactionId = this.id
    )
}

/**
 * referenceId fills both orderId and taxInvoiceNumber. A missing product, vehicle or transaction
 * becomes an empty string instead of null.
 */
fun AutoAssistanceJobResponse.toAutoAssistanceReceipt(
    referenceId: String,
    partnerOrderId: String,
): SetelReceipt.AutoAssistance = SetelReceipt.AutoAssistance(
    orderId = referenceId,
    taxInvoiceNumber = referenceId,
    transactionDate = createdAt,
    totalAmount = finalPrice,
    partnerOrderId = partnerOrderId,
    serviceName = serviceName,
    productName = product?.productName ?: "",
    vehiclePlateNumber = vehicle?.plateNumber ?: "",
    transactionId = transaction?.transactionId ?: "",
)

fun ResponseParkingUserSession.toOffStreetParkingReceipt(
    referenceId: String,
): SetelReceipt.OffStreetParking {
    // The coordinate list is read with latitude at index 0 and longitude at index 1. getOrNull
    // makes a missing or too-short list give null instead of throwing.
    val lat = this.session?.locationGpsCoordinates?.getOrNull(0)
    val lng = this.session?.locationGpsCoordinates?.getOrNull(1)
    // A point is made only when both values exist. Otherwise the location still carries a name and
    // address but no LatLng.
    val latLng = if (lat != null && lng != null) {
        LatLng(lat.toDouble(), lng.toDouble())
    } else {
        null
    }
    // The checkout time serves as the transaction date, and the session id serves as the tax
    // invoice number.
    return SetelReceipt.OffStreetParking(
        orderId = referenceId,
        location = ReceiptLocation(
            latLng = latLng,
            markerRes = R.drawable.ic_location_pin,
            name = this.session?.locationName,
            address = this.session?.locationAddress,
        ),

        transactionDate = this.session?.checkoutAt,
        totalAmount = this.session?.finalFees,
        taxInvoiceNumber = this.session?.id,
        checkInAt = this.session?.checkinAt,
        duration = this.session?.duration
    )
}

fun ReceiptOrderStreetParkingResponse.toOnStreetParkingReceipt(): SetelReceipt.OnStreetParking {
    val latitude = this.latitude
    val longitude = this.longitude
    val latLng = if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        null
    }
    // Arguments here are positional. Reordering the parameters of OnStreetParking or
    // ReceiptLocation would shift values of matching types without a compile error. referenceId
    // goes into two positions, two positions get null, and the council name is capitalized word by
    // word.
    return SetelReceipt.OnStreetParking(
        this.referenceId,
        null,
        ReceiptLocation(
            latLng,
            this.parkingLocationName,
            this.council?.name?.capitalizeWords(),
            R.drawable.ic_location_pin
        ),
        this.referenceId, this.createdAt, this.totalAmount, null, this.parkingType,
        this.parkingVendor, this.council, this.parkingLocationName, this.vehicleNumber,
        this.startAt,
        this.endAt, this.formattedDuration, this.ezklSmartParkZone
    )
}

fun CheckoutReceiptOrderResponse.toCheckoutOrderReceipt(
    referenceId: String,
): SetelReceipt.OrderReceipt {
    // Only the exact referenceType "api-ecom-orders" selects the ecom variant; any other value,
    // including null, builds CheckoutOrder. The loyalty object carries earned points only.
    // merchantName falls back from subMerchantName to the merchant detail name and then to an
    // empty string.
    return if (this.referenceType == "api-ecom-orders") {
        SetelReceipt.EcomCheckoutOrder(
            orderId = this.orderNumber,
            loyaltyTransaction = PetronasLoyaltyTransactionDto(
                earnedPoints = this.mesraPointEarned
            ),

            transactionDate = this.createdAt,
            totalAmount = this.totalAmount,
            referenceId = referenceId,
            userId = this.userId,
            products = this.items,
            subtotal = this.subtotal,
            discount = this.discount,
            shippingFee = this.shippingFee,
            merchantName = this.subMerchantName ?: this.merchantDetail?.merchantName ?: ""
        )
    } else {
        // This branch maps every field the same way as the ecom branch and differs only in the
        // receipt type built.
        SetelReceipt.CheckoutOrder(
            orderId = this.orderNumber,
            loyaltyTransaction = PetronasLoyaltyTransactionDto(
                earnedPoints = this.mesraPointEarned
            ),

            transactionDate = this.createdAt,
            totalAmount = this.totalAmount,
            referenceId = referenceId,
            userId = this.userId,
            products = this.items,
            subtotal = this.subtotal,
            discount = this.discount,
            shippingFee = this.shippingFee,
            merchantName = this.subMerchantName ?: this.merchantDetail?.merchantName ?: ""
        )
    }
}

// Handles both PosCdsOrder and OPTOrder receipts; any other receipt gives null.
fun OPTReceiptResponse.toOptOrderReceipt(
    receipt: SetelReceipt.OrderReceipt?,
): SetelReceipt.OrderReceipt? {
    // The station coordinates are computed once and reused by both receipt branches below.
    val latitude = this.station?.latitude
    val longitude = this.station?.longitude
    val latLng = if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        null
    }

    // The passed-in receipt supplies orderId and referenceId; every other field comes from the
    // response. The station name falls back to referenceMeta.stationName and then to an empty
    // string.
    if (receipt is SetelReceipt.PosCdsOrder) {
        return SetelReceipt.PosCdsOrder(
            orderId = receipt.orderId,
            loyaltyTransaction = PetronasLoyaltyTransactionDto(
                balance = this.loyalty?.loyaltyCardBalance,
                transactionId = this.loyalty?.referenceId,
                earnedPoints = this.loyalty?.earnedPoints,
                cardNumber = this.loyalty?.loyaltyCardNumber,
            ),
            location = ReceiptLocation(
                latLng = latLng,
                markerRes = R.drawable.ic_landmark,
                name = this.station?.name ?: this.referenceMeta.stationName ?: "",
                address = this.station?.address
            ),
            transactionDate = this.createdAt,
            totalAmount = this.amount,
            referenceId = receipt.referenceId,
            products = this.products,
            pumpNumber = this.referenceMeta.pumpNumber,
        )
    }

    if (receipt is SetelReceipt.OPTOrder) {
        return SetelReceipt.OPTOrder(
            orderId = receipt.orderId,
            loyaltyTransaction = PetronasLoyaltyTransactionDto(
                balance = this.loyalty?.loyaltyCardBalance,
                transactionId = this.loyalty?.referenceId,
                earnedPoints = this.loyalty?.earnedPoints,
                cardNumber = this.loyalty?.loyaltyCardNumber,
            ),
            location = ReceiptLocation(
                latLng = latLng,
                markerRes = R.drawable.ic_landmark,
                name = this.station?.name ?: this.referenceMeta.stationName ?: "",
                address = this.station?.address
            ),
            transactionDate = this.createdAt,
            totalAmount = this.amount,
            referenceId = receipt.referenceId,
            products = this.products,
            pumpNumber = this.referenceMeta.pumpNumber,
        )
    }

    // A null receipt or any other receipt type yields null, so callers must handle a missing
    // result.
    return null
}

/**
 * partnerOrderId becomes orderId while referenceId is kept in its own field. Loyalty success comes
 * from isLoyaltyValid.
 */
fun POSReceiptResponse.toPosOrderReceipt(
    referenceId: String,
    partnerOrderId: String,
): SetelReceipt.PosOrder {
    // transactionType is lowercased with the device default locale before capitalizeFirst runs.
    // Tax arrives as text, and a value that does not parse as a number gives a null tax instead of
    // an exception.
    return SetelReceipt.PosOrder(
        orderId = partnerOrderId,
        loyaltyTransaction = PetronasLoyaltyTransactionDto(
            balance = this.loyalty.pointsBalance,
            isSuccess = this.loyalty.isLoyaltyValid(),
            transactionId = this.loyalty.referenceId,
            earnedPoints = this.loyalty.pointEarned,
            cardNumber = this.loyalty.cardNumber
        ),
        transactionDate = this.createdOn,
        totalAmount = this.amount,
        referenceId = referenceId,
        receiptNumber = this.receiptNumber,
        subtotal = this.subTotal,
        rounding = this.rounding,
        totalDiscount = this.totalDiscount,
        products = this.itemCollection,
        transactionType = this.transactionType.lowercase(Locale.getDefault()).capitalizeFirst(),
        merchant = this.merchant,
        tax = this.tax.toBigDecimalOrNull(),
    )
}

/**
 * referenceId fills both orderId and taxInvoiceNumber.
 */
fun ResponseQRParkingReceipt.toQRParkingReceipt(referenceId: String): SetelReceipt.QRParking {
    val lat = this.merchant?.gps?.lat
    val lng = this.merchant?.gps?.lng
    val latLng = if (lat != null && lng != null) {
        LatLng(lat.toDouble(), lng.toDouble())
    } else {
        null
    }
    // transactionDate prefers the parking end time and falls back to the transaction creation time
    // when the merchant, its duration or the end time is missing.
    return SetelReceipt.QRParking(
        orderId = referenceId,
        location = ReceiptLocation(
            latLng = latLng,
            markerRes = R.drawable.ic_location_pin,
            name = this.merchant?.locationName,
            address = this.merchant?.locationAddress,
        ),

        transactionDate = this.merchant?.duration?.endTime ?: this.transactionCreatedAt,
        totalAmount = this.amount,
        taxInvoiceNumber = referenceId,
        merchantName = this.merchant?.name,
        startTime = this.merchant?.duration?.startTime,
        endTime = this.merchant?.duration?.endTime,
        duration = this.merchant?.duration?.durationTime
    )
}

/**
 * The family wallet flag is true only when paymentProvider equals the server name WalletType gives
 * for SETEL_SHARE. Refresh is enabled only for SUCCESSFULCHARGE status. Null items give a null
 * product list, and loyalty takes the petronas sub-object as is.
 */
fun StoreReceiptDto.toStoreReceipt(isPreloaded: Boolean = false): SetelReceipt.Store =
    SetelReceipt.Store(
        orderId = this.orderId,
        descriptor = this.descriptor,
        totalAmount = this.receipt.totalAmount,
        transactionDate = this.receipt.txDate,
        loyaltyTransaction = this.receipt.loyalty?.petronas,
        location = this.station?.toReceiptLocation(),
        taxInvoiceNumber = this.receipt.posTransactionId,
        userId = this.receipt.userId,
        isFamilyWalletTransaction = this.receipt.paymentProvider ==
            WalletType.getServerName(WalletType.SETEL_SHARE, true),
        isVoided = this.isSuccessfulVoid,
        storeProductList = this.receipt.items?.map { fromStoreOrderItem(it) },
        isRefreshEnabled = this.receipt.storeOrderStatus == StoreOrderStatusEnum.SUCCESSFULCHARGE,
        isPreloaded = isPreloaded
    )

fun TollSessionDto.toTollReceipt(referenceId: String): SetelReceipt.Toll {
    // The exit plaza coordinates win over the session's own, per coordinate
    val latitude = session.exit?.latitude ?: session.latitude
    val longitude = session.exit?.longitude ?: session.longitude
    // A point is made only when each coordinate was found in either the exit or the session.
    val latLng = if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        null
    }
    // The location name and plazaName both prefer the exit plaza over the session plaza. The
    // address becomes an empty string when operatorAddress is missing. Unlike the other mappers,
    // no markerRes is set here.
    return SetelReceipt.Toll(
        orderId = referenceId,
        location = ReceiptLocation(
            latLng = latLng,
            name = this.session.exit?.plazaName ?: this.session.plazaName,
            address = this.session.operatorAddress ?: "",
        ),

        transactionDate = this.session.createdAt,
        totalAmount = this.session.fare,
        type = this.session.type,
        plazaName = this.session.exit?.plazaName ?: this.session.plazaName,
        vehicleNumber = this.session.lpn,
        entryPlazaName = this.session.entry?.plazaName,
        exitPlazaName = this.session.exit?.plazaName,
        entryTime = this.session.entry?.time?.let {
            // Entry time prefers the entry's own time and falls back to session.entryTime. Exit
            // time works the same way with the exit data. Whichever value is found is formatted by
            // DateUtils2.formatDateTime, and the field is null when both are missing.
            DateUtils2.formatDateTime(it)
        } ?: this.session.entryTime?.let {
            DateUtils2.formatDateTime(it)
        },
        exitTime = this.session.exit?.time?.let {
            DateUtils2.formatDateTime(it)
        } ?: this.session.exitTime?.let {
            DateUtils2.formatDateTime(it)
        }
    )
}

// Payment Transaction Mapper
fun PaymentTransaction.toTransactionReceipt(): SetelReceipt? {
    // Top-up is checked before deal order, so a transaction matching both becomes TopUp. A missing
    // requery flag counts as false, and missing fee amount and percent default to the string "0".
    // The refund reference is taken from the first related transaction only.
    return if (isTopup()) {
        SetelReceipt.TopUp(
            descriptor = descriptor,
            totalAmount = BigDecimal(amount),
            transactionDate = createdAt,
            transactionId = id,
            referenceId = referenceId,
            paymentTransactionType = type,
            status = status,
            subType = subtype,
            referenceType = referenceType,
            isTopUpViaVoucher = isVoucherTopup(),
            isTransactionRequery = isTransactionReQuery ?: false,
            isTopupRefunding = isTopupPending(),
            isTopupRefunded = isTopupSettled(),
            walletBalance = walletBalance,
            setelFeeAmount = setelFeeAmount ?: "0",
            setelFeePercent = setelFeePercent ?: "0",
            voucherCode = voucherCode,
            refundTransactionReferenceId = relatedTransactions?.firstOrNull()?.referenceId,
            stationId = stationId,
            stationName = stationName,
            isCashTopup = isCashTopup(),
        )
    } else if (isDealOrder()) {
        // walletType is looked up from the payment method name, and walletBalance is wrapped in a
        // BigDecimal only when present. isRefund is true only for the REFUND type.
        SetelReceipt.MixedPriceDeal(
            orderId = orderId,
            transactionDate = createdAt,
            taxInvoiceNumber = referenceId,
            totalAmount = BigDecimal(amount),
            dealName = dealName ?: "",
            merchantName = merchantName ?: "",
            walletType = paymentMethod?.let { WalletType.fromName(it) },
            walletBalance = walletBalance?.let { BigDecimal(it) },
            isRefund = type == TransactionDto.TypeEnum.REFUND
        )
    } else {
        // Transactions that are neither top-ups nor deal orders have no receipt, and the caller
        // gets null.
        null
    }
}
