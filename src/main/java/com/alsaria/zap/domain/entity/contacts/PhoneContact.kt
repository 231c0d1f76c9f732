/*
 * Parcelable contact record pairing an id and a name with its phone numbers.
 */
package com.alsaria.zap.domain.entity.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneContact(
    val id: String,
    val name: String,
    val phoneNumbers: List<String>
) : Parcelable
