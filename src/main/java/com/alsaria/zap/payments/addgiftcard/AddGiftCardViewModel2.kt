/*
 * Turns a deep-link string into a one-shot result event for the add-gift-card screen and holds a
 * loading flag. parseDeepLink parses the link on viewModelScope and emits Success or InvalidQRCode
 * through events. Loading starts as null, so observers can tell "never set" apart from false.
 */
package com.alsaria.zap.payments.addgiftcard

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddGiftCardViewModel2 @Inject constructor() : BaseViewModel() {

    private val mutableLoading = MutableStateFlow<Boolean?>(null)
    val loading = mutableLoading.asStateFlow()

    /**
     * No replay is configured, so a result emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<QrCodeResult>()
    val events = mutableEvents.asSharedFlow()

    fun parseDeepLink(data: String) {
        viewModelScope.launch {
            try {
                val uri = Uri.parse(data)
                val isZapLink =
                    uri.pathSegments?.contains(Constants.DeepLinkType.ADD_GIFT_CARD.type) == true
                val giftCardNumber = uri.getQueryParameter("cardNumber")
                val pinNumber = uri.getQueryParameter("expiryDate")

                // The link must contain the add-gift-card path segment, a cardNumber of exactly 17
                // digits and an expiryDate of exactly 4 digits; for example, a 17-digit cardNumber
                // with expiryDate "1225" passes, while 16 digits or "12a5" fails.
                if (isZapLink && giftCardNumber?.length == 17 && giftCardNumber.all { it.isDigit() } && pinNumber?.length == 4 && pinNumber.all { it.isDigit() }) {
                    mutableEvents.emit(QrCodeResult.Success(giftCardNumber, pinNumber))
                } else {
                    mutableEvents.emit(QrCodeResult.InvalidQRCode)
                }
            } catch (e: Exception) {
                mutableEvents.emit(QrCodeResult.InvalidQRCode)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        viewModelScope.launch {
            mutableLoading.emit(isLoading)
        }
    }
}
