/*
 * Carries the outcome of registration: a success flag, plus an account state and validation errors
 * that default to null.
 */
package com.alsaria.zap.auth.register

import com.alsaria.zap.model.errors.ValidationErrors
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

data class RegisterAccountState(
    val success: Boolean,
    val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum? = null,
    val error: ValidationErrors? = null
)
