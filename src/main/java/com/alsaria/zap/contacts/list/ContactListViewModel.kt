/*
 * Builds the contact list screen state. Phone contacts are split by whether the repository holds a
 * contact with a matching contactId, each group is sorted by name and headed by a section item,
 * and the joined list is published to contactsState. uiState pairs the loading flag from
 * BaseViewModel with that list, so it stays empty until loadContacts runs. setLoading brackets the
 * whole load inside one coroutine.
 */
package com.alsaria.zap.contacts.list

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import contacts.Contact
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.remote.api.ContactsRepository

class ContactListViewModel @Inject constructor(
    private val repository: ContactsRepository
) : BaseViewModel() {

    private val contactsState = MutableStateFlow<List<ContactListPresentationModel>>(emptyList())
    /**
     * Emits a new Pair, loading flag first, whenever either the loading event or the contact list
     * changes.
     */
    val uiState = combine(getLoadingEvent(), contactsState, ::Pair)

    fun loadContacts() {
        viewModelScope.launch {
            setLoading(isLoading = true)
            val phoneContacts = repository.getPhoneContacts()
            val contacts = repository.getContacts()

            val invitedContacts = mutableListOf<PhoneContact>()
            val notInvitedContacts = mutableListOf<PhoneContact>()

            // Example: phone contacts A(id 1), B(id 2) and C(id 3) with one repository contact
            // whose contactId is 2 give invited [B] and not invited [A, C]. These are published as
            // Section(invited), B, Section(contacts), A, C.
            phoneContacts.forEach { phoneContact ->
                if (contacts.any { it.contactId == phoneContact.id }) {
                    invitedContacts.add(phoneContact)
                } else {
                    notInvitedContacts.add(phoneContact)
                }
            }

            // The invited section comes first. Only it receives the repository contacts, so
            // not-invited items keep a null inviteDate.
            contactsState.value = buildItems(
                phoneContacts = invitedContacts,
                sectionTitleRes = R.string.invited_contacts_section_title,
                invitedContacts = contacts
            ) + buildItems(
                phoneContacts = notInvitedContacts,
                sectionTitleRes = R.string.contacts_section_title
            )
            setLoading(isLoading = false)
        }
    }

    fun invitedContact(contactId: String) {
        viewModelScope.launch {
            // Removes the repository contact with this id. contactsState is not refreshed here, so
            // the list changes only on the next loadContacts.
            repository.deleteContact(contactId)
        }
    }

    private fun buildItems(
        phoneContacts: List<PhoneContact>,
        sectionTitleRes: Int,
        invitedContacts: List<Contact>? = null
    ): List<ContactListPresentationModel> {
        // An empty group yields no items at all, so its section header is left out too.
        if (phoneContacts.isEmpty()) return emptyList()

        return phoneContacts.sortedWith(ContactNameComparator()).map {
            ContactListPresentationModel.Contact(
                phoneContact = it,
                inviteDate = invitedContacts?.first { contact ->
                    contact.contactId == it.id
                }?.timestamp
            )
        }.toMutableList<ContactListPresentationModel>().apply {
            add(0, ContactListPresentationModel.Section(sectionTitleRes))
        }
    }

    private class ContactNameComparator : Comparator<PhoneContact> {
        override fun compare(o1: PhoneContact, o2: PhoneContact): Int {
            return compareValues(o1.name, o2.name)
        }
    }
}
