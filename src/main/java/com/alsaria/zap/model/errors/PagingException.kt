/*
 * Throwable that carries a DomainError in domainError; its own message stays null.
 */
package com.alsaria.zap.model.errors

class PagingException(
    val domainError: DomainError
) : Throwable()
