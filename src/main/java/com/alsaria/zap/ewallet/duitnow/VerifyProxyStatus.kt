package com.alsaria.zap.ewallet.duitnow

import my.setel.client.model.payments.ProxyType

/**
 * The outcome of checking a DuitNow proxy (a mobile number or a bank account) before a transfer.
 * The error cases keep the proxy type and the server's error code, which the screens show and
 * track.
 */
sealed class VerifyProxyStatus {
    data object Loading : VerifyProxyStatus()

    data class Valid(val proxyCashTransferSession: ProxyCashTransferSession) : VerifyProxyStatus()

    data object InvalidMobileNumber : VerifyProxyStatus()

    data object InvalidAccountNumber : VerifyProxyStatus()

    data object SelfTransferError : VerifyProxyStatus()

    data object SelfTransferAccountNumber : VerifyProxyStatus()

    data class NotRegisteredError(val proxyType: ProxyType, val errorCode: String?) : VerifyProxyStatus()

    data class RestrictedProxyError(val proxyType: ProxyType, val errorCode: String?) : VerifyProxyStatus()

    data class RestrictedUserError(val proxyType: ProxyType, val errorCode: String? = null) : VerifyProxyStatus()

    data class Error(val proxyType: ProxyType, val errorCode: String?) : VerifyProxyStatus()
}
