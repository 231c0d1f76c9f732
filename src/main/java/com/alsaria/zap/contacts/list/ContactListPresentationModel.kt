/*
 * Defines the two parcelable row kinds of the contact list: a header holding a string resource id,
 * and a contact with an optional invite value.
 */
package com.alsaria.zap.contacts.list

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import kotlinx.parcelize.Parcelize

sealed class ContactListPresentationModel {
    @Parcelize
    data class Section(@StringRes val titleResId: Int) : ContactListPresentationModel(),
        Parcelable

    @Parcelize
    data class Contact(val phoneContact: PhoneContact, val inviteDate: Int?) :
        ContactListPresentationModel(), Parcelable
}
