// Stands in for the document-verification SDK's retry reason (com.ixrerex.sdk.retry.IxrerexRetryReason),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: why a scan asks
// to be retried, by its code.
package com.ixrerex.sdk.retry

import java.io.Serializable

data class IxrerexRetryReason(val code: Int) : Serializable
