/*
 * Suspend calls that list app and phone contacts and delete contacts by id or number, returning
 * plain values.
 */
package app.remote.api

import contacts.Contact
import com.alsaria.zap.domain.entity.contacts.PhoneContact

interface ContactsRepository {
    suspend fun getContacts(): List<Contact>
    suspend fun deleteContact(contactId: String)
    suspend fun deleteContactByPhone(phoneNumber: String)
    suspend fun getPhoneContacts(): List<PhoneContact>
}
