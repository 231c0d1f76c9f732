package com.ixsafen.android.sdk.capture.utils

import retrofit2.HttpException

/**
 * The body of the error response that this throwable carries, or null when it is no HTTP error or
 * the response has no body.
 */
fun Throwable.httpErrorBodyString(): String? = (this as? HttpException)?.response()?.errorBody()?.string()
