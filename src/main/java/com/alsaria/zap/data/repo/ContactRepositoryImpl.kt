/*
 * Serves contacts and invitations, with each public call running on the background dispatcher.
 * getContacts builds its result from stored invitations, not from the phone book. Neither delete
 * call removes anything: both add an invitation record through saveInvitationIfAbsent. That helper
 * reads the whole stored list and returns early if the id is already present. Otherwise it saves
 * the list plus one new entry.
 */
package com.alsaria.zap.data.repo

import app.dispatch.DispatcherProvider
import com.alsaria.zap.data.datasource.InvitationDataSource
import com.alsaria.zap.data.datasource.ContactsDataSource
import contacts.Contact
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import app.model2.ContactInvitationDto
import app.model2.toContactInvitation
import app.remote.api.ContactsRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ContactRepositoryImpl @Inject constructor(
    private val contactDataSource: ContactsDataSource,
    private val contactInvitationDataSource: InvitationDataSource,
    private val dispatchersProvider: DispatcherProvider,
) : ContactsRepository {

    override suspend fun getContacts(): List<Contact> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            contactInvitationDataSource.getInvitations().map { it.toContactInvitation() }
        }
    }

    override suspend fun deleteContact(id: String) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            saveInvitationIfAbsent(id)
        }
    }

    override suspend fun deleteContactByPhone(phone: String) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            // The phone number is resolved to a contact id first, and that id is what gets stored.
            val contactId = contactDataSource.lookupContactId(phone)
            saveInvitationIfAbsent(contactId)
        }
    }

    override suspend fun getPhoneContacts(): List<PhoneContact> {
        // Like the other calls here, this runs on the background dispatcher.
        return withContext(dispatchersProvider.backgroundDispatcher) {
            // Contacts without any phone number are left out of the result.
            contactDataSource.getPhoneContacts()
                .filter { it.phoneNumbers.isNotEmpty() }
        }
    }

    /**
     * Does no dispatching of its own, so it relies on both callers invoking it inside their
     * background dispatcher block.
     */
    private fun saveInvitationIfAbsent(contactId: String) {
        val invitations = contactInvitationDataSource.getInvitations()
        if (invitations.any { it.contactId == contactId }) return
        // The stored timestamp is the current time in milliseconds divided by 1000 and narrowed to
        // Int. For example, 12345 ms becomes 12.
        contactInvitationDataSource.saveInvitations(
            invitations + ContactInvitationDto(
                contactId = contactId,
                // time added, in epoch seconds
                invitationTimestamp = (System.currentTimeMillis() / 1000L).toInt(),
            ),
        )
    }
}
