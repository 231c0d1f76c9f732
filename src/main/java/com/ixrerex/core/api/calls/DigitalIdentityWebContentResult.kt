/*
 * Holds a requested URL together with the HTML associated with it.
 */
package com.ixrerex.core.api.calls

internal data class DigitalIdentityWebContentResult(
    val requestUrl: String,
    val html: String
)
