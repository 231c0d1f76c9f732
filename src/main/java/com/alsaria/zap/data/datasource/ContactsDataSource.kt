/*
 * Supplies device phone contacts and resolves a phone number to a contact id.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.domain.entity.contacts.PhoneContact

interface ContactsDataSource {
    fun getPhoneContacts(): List<PhoneContact>
    fun lookupContactId(phoneNumber: String): String
}
