/*
 * Common contract giving each domain error a string code and message.
 */
package com.alsaria.zap.model.errors

sealed interface DomainErrorInterface {
    val errorCode: String
    val errorMessage: String
}
