/*
 * Outcomes of a web login. Because the class is sealed, a when over it must handle all four cases.
 */
package com.alsaria.zap.ewallet.duitnow

sealed class WebLoginResult {
    data class Success(val mobileNumber: String) : WebLoginResult()

    data class SimilarMobileNumberError(
        val mobileNumber: String,
        val accountName: String?,
    ) : WebLoginResult()

    /**
     * errorCode defaults to null, so Error() is valid when no code is known.
     */
    data class Error(val errorCode: String? = null) : WebLoginResult()

    data object StillProcessing : WebLoginResult()
}
