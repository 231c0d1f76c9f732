/*
 * Models each possible outcome of a scan-to-pay attempt as one sealed hierarchy, so a `when` over
 * a result can cover every case without an else branch. Some cases carry the server response, a
 * message or an owner name, and the rest are plain singletons.
 */
package payqr

import com.alsaria.zap.ewallet.PayWithQRFailedFragment.FailReason
import my.setel.client.model.payments.PayWithScanQRCodeResponse

internal sealed class PayWithQRResult(
    private val dataReceived: PayWithScanQRCodeResponse? = null,
    private val errorMessage: String? = null,
) {
    data class Success(val dataReceived: PayWithScanQRCodeResponse? = null) :
        PayWithQRResult()

    /**
     * `failReason` defaults to `Normal`, so a `Fail` built with only a message, or with nothing at
     * all, takes the `Normal` reason.
     */
    data class Fail(
        val errorMessage: String? = null,
        val failReason: FailReason = FailReason.Normal,
    ) : PayWithQRResult()

    /**
     * These two owner cases carry only the owner's name as a non-null value, not a response or a
     * message.
     */
    data class CannotProcessOwnerCard(val ownerName: String) : PayWithQRResult()
    data class OwnerInsufficientBalance(val ownerName: String) : PayWithQRResult()
    data object CheckDuitNowStatus : PayWithQRResult()
    data object Loading : PayWithQRResult()

    data object SetelShareRemoved : PayWithQRResult()
    data object SetelShareReachedMonthlyLimit : PayWithQRResult()

    data object SetelShareBlocked : PayWithQRResult()
    data class Fuelling(val dataReceived: PayWithScanQRCodeResponse? = null) : PayWithQRResult()
    data object ShowPin : PayWithQRResult()
}
