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

fun IndexTransactionsDto.toBillsReceipt(orderId: String): SetelReceipt {
    return SetelReceipt.BillsReloads(
        orderId = orderId,

        createdAt = createdAt,
        amount = amount,
        referenceId = referenceId,
        merchantTransactionId = id,
        merchantName = merchantName,
        subMerchantName = metaData?.subMerchantName,
        contractId = metaData?.contractId,
        partnerReferenceId = metaData?.partnerReferenceId,
        status = when {
            // A refund flag overrides a processing flag, so a refunded transaction that is still
            // marked as processing shows REFUNDED, not PENDING. Only when neither applies is the
            // server status mapped.
            metaData?.isRefunded == true -> TransactionDto.StatusEnum.REFUNDED
            isProcessing == true -> TransactionDto.StatusEnum.PENDING
            else -> TransactionDto.StatusEnum.fromValue(status.value)
        }
    )
}

fun PayWithScanQRCodeResponse.toBillsReloadsReceipt(
    orderId: String,
    isRefund: Boolean = false,
    isPreloaded: Boolean = false
): SetelReceipt {
    // A refund receipt carries no loyalty points, so the points block below is built only for the
    // non-refund case.
    if (isRefund) {
        return SetelReceipt.BillsReloadsRefund(
            // Transaction
            createdAt = transaction.createdAt,
            amount = transaction.amount,
            orderId = orderId,
            referenceId = transaction.referenceId,
            merchantTransactionId = transaction.id,
            merchantName = merchant?.name,
            subMerchantName = transaction.metaData?.subMerchantName,
            contractId = transaction.metaData?.contractId,
            partnerReferenceId = transaction.metaData?.partnerReferenceId,
            status = when {
                // The refund receipt ignores metaData.isRefunded and checks only isProcessing
                // before mapping the raw status.
                transaction.isProcessing -> TransactionDto.StatusEnum.PENDING
                else -> TransactionDto.StatusEnum.fromValue(transaction.status ?: "")
            },
            isPreloaded = isPreloaded
        )
    }

    return SetelReceipt.BillsReloads(
        orderId = orderId,
        points = PetronasLoyaltyTransactionDto(
            cardNumber = transaction.loyaltyInfo?.cardNumber,
            earnedPoints = transaction.loyaltyInfo?.earnedPoint ?: BigDecimal.ZERO,
            balance = transaction.loyaltyInfo?.balance ?: BigDecimal.ZERO,
            referenceId = transaction.loyaltyInfo?.id,
            errorCode = transaction.loyaltyInfo?.errorCode
        ),

        createdAt = transaction.createdAt,
        amount = transaction.amount,
        referenceId = transaction.referenceId,
        merchantTransactionId = transaction.id,
        merchantName = merchant?.name,
        subMerchantName = transaction.metaData?.subMerchantName,
        contractId = transaction.metaData?.contractId,
        partnerReferenceId = transaction.metaData?.partnerReferenceId,
        status = when {
            // Same precedence as the bills mapper: a refund flag beats a processing flag, which
            // beats the raw status. A missing status is passed to fromValue as an empty string,
            // not null.
            transaction.metaData?.isRefunded == true -> TransactionDto.StatusEnum.REFUNDED
            transaction.isProcessing -> TransactionDto.StatusEnum.PENDING
            else -> TransactionDto.StatusEnum.fromValue(transaction.status ?: "")
        },

        isPreloaded = isPreloaded
    )
}

fun my.setel.client.model.loyalty.TransactionDto.toLoyaltyTransactionRecord(): MesraDetails =
    MesraDetails(
        totalPoints = this.amount?.takeIf { it != BigDecimal.ZERO },
        balance = this.receiverBalance,
        cardNumber = this.receiverCardNumber,
        merchantTransactionId = this.id
    )

fun PetronasLoyaltyTransactionDto.toPetronasLoyaltyRecord(): MesraDetails {
    return MesraDetails(
        totalPoints = this.earnedPoints.takeIf { it != BigDecimal.ZERO },
        balance = this.balance,
        cardNumber = this.cardNumber,
        merchantTransactionId = this.id
    )
}

fun AutoAssistanceJobResponse.toAutoAssistanceReceipt(
    referenceId: String,
    partnerOrderId: String,
): SetelReceipt.AutoAssistance = SetelReceipt.AutoAssistance(
    orderId = referenceId,
    referenceId = referenceId,
    createdAt = createdAt,
    amount = finalPrice,
    partnerOrderId = partnerOrderId,
    serviceName = serviceName,
    productName = product?.productName ?: "",
    vehicleNumber = vehicle?.plateNumber ?: "",
    transactionId = transaction?.transactionId ?: "",
)

fun ResponseParkingUserSession.toOffStreetParkingReceipt(
    referenceId: String,
): SetelReceipt.OffStreetParking {
    // The coordinates list is read as [lat, lng]. A list with fewer than two entries, or no
    // session at all, gives no pin.
    val lat = this.session?.locationGpsCoordinates?.getOrNull(0)
    val lng = this.session?.locationGpsCoordinates?.getOrNull(1)
    // A pin is built only when both coordinates are present. Otherwise the location keeps its text
    // but has no map point.
    val latLng = if (lat != null && lng != null) {
        LatLng(lat.toDouble(), lng.toDouble())
    } else {
        null
    }
    return SetelReceipt.OffStreetParking(
        orderId = referenceId,
        location = ReceiptLocation(
            pinLatLng = latLng,
            pinSrc = R.drawable.ic_location_pin,
            addressTitle = this.session?.locationName,
            addressSub = this.session?.locationAddress,
        ),

        createdAt = this.session?.checkoutAt,
        amount = this.session?.finalFees,
        referenceId = this.session?.id,
        startTime = this.session?.checkinAt,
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
    // These are positional arguments, so their order must match the OnStreetParking constructor
    // exactly. referenceId fills two slots, and two slots are passed as null.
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
    // Only this exact reference type gives an ecommerce receipt. Every other value, including
    // null, falls through to CheckoutOrder.
    return if (this.referenceType == "api-ecom-orders") {
        SetelReceipt.EcomCheckoutOrder(
            orderNumber = this.orderNumber,
            points = PetronasLoyaltyTransactionDto(
                earnedPoints = this.mesraPointEarned
            ),

            createdAt = this.createdAt,
            amount = this.totalAmount,
            referenceId = referenceId,
            userId = this.userId,
            products = this.items,
            subTotal = this.subtotal,
            discount = this.discount,
            shippingFee = this.shippingFee,
            subMerchantName = this.subMerchantName ?: this.merchantDetail?.merchantName ?: ""
        )
    } else {
        SetelReceipt.CheckoutOrder(
            orderNumber = this.orderNumber,
            point = PetronasLoyaltyTransactionDto(
                earnedPoints = this.mesraPointEarned
            ),

            createdAt = this.createdAt,
            amount = this.totalAmount,
            referenceId = referenceId,
            userId = this.userId,
            products = this.items,
            subTotal = this.subtotal,
            discount = this.discount,
            shippingFee = this.shippingFee,
            subMerchantName = this.subMerchantName ?: this.merchantDetail?.merchantName ?: ""
        )
    }
}

// Handles both PosCdsOrder and OPTOrder receipts; any other receipt gives null.
fun OPTReceiptResponse.toOptOrderReceipt(
    receipt: SetelReceipt.OrderReceipt?,
): SetelReceipt.OrderReceipt? {
    // Station coordinates are optional. Without both, the fuel receipt shows the station name and
    // address with no pin.
    val latitude = this.station?.latitude
    val longitude = this.station?.longitude
    val latLng = if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        null
    }

    // The existing receipt decides the output type and supplies orderId and referenceId.
    // Everything else comes from this response.
    if (receipt is SetelReceipt.PosCdsOrder) {
        return SetelReceipt.PosCdsOrder(
            orderId = receipt.orderId,
            points = PetronasLoyaltyTransactionDto(
                balance = this.loyalty?.loyaltyCardBalance,
                referenceId = this.loyalty?.referenceId,
                earnedPoints = this.loyalty?.earnedPoints,
                cardNumber = this.loyalty?.loyaltyCardNumber,
            ),
            location = ReceiptLocation(
                pinLatLng = latLng,
                pinSrc = R.drawable.ic_landmark,
                addressTitle = this.station?.name ?: this.referenceMeta.stationName ?: "",
                addressSub = this.station?.address
            ),

            tax = this.tax,
            createdAt = this.createdAt,
            amount = this.amount,
            referenceId = receipt.referenceId,
            orderDetails = this.products,
            pumpNumber = this.referenceMeta.pumpNumber,
        )
    }

    if (receipt is SetelReceipt.OPTOrder) {
        return SetelReceipt.OPTOrder(
            orderId = receipt.orderId,
            points = PetronasLoyaltyTransactionDto(
                balance = this.loyalty?.loyaltyCardBalance,
                referenceId = this.loyalty?.referenceId,
                earnedPoints = this.loyalty?.earnedPoints,
                cardNumber = this.loyalty?.loyaltyCardNumber,
            ),
            location = ReceiptLocation(
                pinLatLng = latLng,
                pinSrc = R.drawable.ic_landmark,
                addressTitle = this.station?.name ?: this.referenceMeta.stationName ?: "",
                addressSub = this.station?.address
            ),

            tax = this.tax,
            createdAt = this.createdAt,
            amount = this.amount,
            referenceId = receipt.referenceId,
            orderDetails = this.products,
            pumpNumber = this.referenceMeta.pumpNumber,
        )
    }

    // Any receipt that is neither PosCdsOrder nor OPTOrder, including null, gives null here.
    // Callers must handle that case.
    return null
}

fun POSReceiptResponse.toPosOrderReceipt(
    referenceId: String,
    partnerOrderId: String,
): SetelReceipt.PosOrder {
    return SetelReceipt.PosOrder(
        orderId = partnerOrderId,
        points = PetronasLoyaltyTransactionDto(
            balance = this.loyalty.pointsBalance,
            isSuccessful = this.loyalty.isLoyaltyValid,
            referenceId = this.loyalty.referenceId,
            earnedPoints = this.loyalty.pointEarned,
            cardNumber = this.loyalty.cardNumber
        ),

        tax = this.tax,
        createdAt = this.createdOn,
        amount = this.amount,
        referenceId = referenceId,
        receiptNumber = this.receiptNumber,
        subTotal = this.subTotal,
        roundUp = this.rounding,
        discount = this.totalDiscount,
        orderDetails = this.itemCollection,
        orderType = this.transactionType.lowercase(Locale.getDefault()).capitalizeFirst(),
        merchantDetails = this.merchant
    )
}

fun ResponseQRParkingReceipt.toQRParkingReceipt(referenceId: String): SetelReceipt.QRParking {
    val lat = this.merchant?.gps?.lat
    val lng = this.merchant?.gps?.lng
    val latLng = if (lat != null && lng != null) {
        LatLng(lat.toDouble(), lng.toDouble())
    } else {
        null
    }
    return SetelReceipt.QRParking(
        orderId = referenceId,
        location = ReceiptLocation(
            pinLatLng = latLng,
            pinSrc = R.drawable.ic_location_pin,
            addressTitle = this.merchant?.locationName,
            addressSub = this.merchant?.locationAddress,
        ),

        createdAt = this.merchant?.duration?.endTime ?: this.transactionCreatedAt,
        amount = this.amount,
        referenceId = referenceId,
        merchantName = this.merchant?.name,
        startTime = this.merchant?.duration?.startTime,
        endTime = this.merchant?.duration?.endTime,
        duration = this.merchant?.duration?.durationTime
    )
}

fun StoreReceiptDto.toStoreReceipt(isPreloaded: Boolean = false): SetelReceipt.Store =
    SetelReceipt.Store(
        orderId = this.orderId,
        merchantName = this.descriptor,
        totalAmount = this.receipt.totalAmount,
        transactionDate = this.receipt.txDate,
        pointsDetails = this.receipt.loyalty?.petronas,
        location = this.station?.toReceiptLocation(),
        posTransactionId = this.receipt.posTransactionId,
        userId = this.receipt.userId,
        isSetelShare = this.receipt.paymentProvider ==
            WalletType.getServerName(WalletType.SETEL_SHARE, true),
        isSuccessfulVoid = this.isSuccessfulVoid,
        products = this.receipt.items?.map { it.fromStoreOrderItem() },
        isSuccessfulCharge = this.receipt.storeOrderStatus == StoreOrderStatusEnum.SUCCESSFULCHARGE,
        isPreloaded = isPreloaded
    )

fun TollSessionDto.toTollReceipt(referenceId: String): SetelReceipt.Toll {
    // The exit plaza coordinates win over the session's own, per coordinate
    val latitude = session.exit?.latitude ?: session.latitude
    // Each axis falls back on its own, so the pin can pair the exit latitude with the session
    // longitude when only one exit coordinate is present.
    val longitude = session.exit?.longitude ?: session.longitude
    val latLng = if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        null
    }
    return SetelReceipt.Toll(
        orderId = referenceId,
        location = ReceiptLocation(
            pinLatLng = latLng,
            addressTitle = this.session.exit?.plazaName ?: this.session.plazaName,
            addressSub = this.session.operatorAddress ?: "",
        ),

        createdAt = this.session.createdAt,
        amount = this.session.fare,
        type = this.session.type,
        merchantName = this.session.exit?.plazaName ?: this.session.plazaName,
        plateNumber = this.session.lpn,
        entryPlazaName = this.session.entry?.plazaName,
        exitPlazaName = this.session.exit?.plazaName,
        startTime = this.session.entry?.time?.let {
            DateUtils2.formatDateTime(it)
        } ?: this.session.entryTime?.let {
            DateUtils2.formatDateTime(it)
        },
        endTime = this.session.exit?.time?.let {
            DateUtils2.formatDateTime(it)
        } ?: this.session.exitTime?.let {
            DateUtils2.formatDateTime(it)
        }
    )
}

// Payment Transaction Mapper
fun PaymentTransaction.toTransactionReceipt(): SetelReceipt? {
    // Top-up takes precedence over a deal order. A transaction that is neither gets no receipt.
    return if (isTopup) {
        SetelReceipt.TopUp(
            merchantName = descriptor,
            finalAmount = BigDecimal(amount),
            createdAt = createdAt,
            merchantTransactionId = transactionId,
            referenceId = referenceId,
            type = type,
            status = status,
            txSubType = subtype,
            topUpMethod = topupMethod,
            isVoucher = isVoucherTopup,
            isReQuery = transactionReQuery ?: false,
            isAutoTopUp = isAutoTopup,
            isTopUpPending = isTopupPending,
            isTopUpFailed = isTopupSettled,
            walletBalance = walletBalance,
            setelFeeAmount = setelFeeAmount ?: "0",
            setelFeePercentage = setelFeePercent ?: "0",
            voucherCode = voucherCode,
            topUpId = relatedTransactions?.firstOrNull()?.referenceId,
            stationId = stationId,
            stationName = stationName,
            isCashTopUp = isCashTopup,
        )
    } else if (isDealOrder) {
        SetelReceipt.MixedPriceDeal(
            orderId = orderId,
            createdAt = createdAt,
            referenceId = referenceId,
            amount = BigDecimal(amount),
            dealName = dealName ?: "",
            merchantName = merchantName ?: "",
            paymentMethod = paymentMethod?.let { WalletType.fromName(it) },
            walletBalance = walletBalance?.let { BigDecimal(it) },
            isRefund = type == TransactionDto.TypeEnum.REFUND
        )
    } else {
        null
    }
}
