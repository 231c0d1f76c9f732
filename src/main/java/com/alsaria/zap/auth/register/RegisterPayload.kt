/*
 * Carries the phone number and its tokens into registration, and @Parcelize makes it Parcelable.
 */
package com.alsaria.zap.auth.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterPayload(
    val phone: String,
    val phoneToken: String,
    val otpToken: String,
) : Parcelable
