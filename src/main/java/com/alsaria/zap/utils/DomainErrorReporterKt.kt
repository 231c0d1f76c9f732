/*
 * Sends a DomainError to the debug log and the crash reporter, skipping expected failures: any
 * network exception, a cancelled job, and IOExceptions about host lookup or a timeout.
 */
package com.alsaria.zap.utils

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError
import logging.Logger
import java.io.IOException

internal fun DomainError.reportError(message: String) {
    if (this is DomainError.NetworkException) return
    if (this is DomainError.SystemException && errorMessage == "Job was cancelled") return
    if (this is DomainError.SystemException && throwable is IOException &&
        errorMessage.contains("Unable to resolve host")
    ) {
        return
    }
    if (this is DomainError.SystemException && throwable is IOException &&
        errorMessage == "timeout"
    ) {
        return
    }
    // The error's string form is wrapped in a new Exception so both the logger and the crash
    // reporter receive a throwable.
    val exception = Exception(this.toString())
    Logger.d(exception, message)
    CrashReporter.logException(exception)
}
