package com.ixrerex.jallelor.scanpart

import com.jallelor.sdk.core.exception.JalleLorException
import ixrerex.jallelor.JallelorErrorType

class JallelorError {

    companion object {

        /**
         * An exception with a null message (its reason) always maps to GENERIC; otherwise the
         * entry whose exceptionName equals the exception's simple class name is used, falling
         * back to GENERIC.
         */
        fun fromJallelorException(exception: JalleLorException): JallelorErrorType {
            return if (exception.message != null) {
                JallelorErrorType.entries.firstOrNull {
                    it.exceptionName == exception::class.java.simpleName
                } ?: JallelorErrorType.GENERIC
            } else {
                JallelorErrorType.GENERIC
            }
        }
    }
}
