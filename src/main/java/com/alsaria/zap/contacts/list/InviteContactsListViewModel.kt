/*
 * Loads phone contacts and invited contacts from the repository, splits the phone contacts by
 * whether their id is among the invited ids, and publishes one flat list in which each non-empty
 * group is a header row followed by its name-sorted contacts, invited group first. The list lives
 * in contactsState and is paired with the loading flag in combinedState, which the loading toggles
 * in loadContacts drive.
 */
package com.alsaria.zap.contacts.list

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorvobex.mobile.R
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import invites.InvitedContact
import repository.ContactsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class InviteContactsListViewModel @Inject constructor(
    private val contactsRepo: ContactsRepository,
) : BaseViewModel() {
    private val contactsState = MutableStateFlow(emptyList<ContactListPresentationModel>())
    /**
     * Re-emits a (loading, list) pair whenever either source changes.
     */
    val combinedState: Flow<Pair<Boolean, List<ContactListPresentationModel>>> =
        combine(loadingFlow(), contactsState, ::Pair)

    fun loadContacts() {
        viewModelScope.launch {
            setLoading(true)
            val phoneContacts = contactsRepo.getPhoneContacts()

            val invitedContacts = contactsRepo.getInvitedContacts()

            val (invited, other) = phoneContacts.partition {
                it.id in invitedContacts.map(InvitedContact::id)
            }
            // Example: two invited and three other contacts give Section(invited), two contacts,
            // Section(all_contacts), three contacts; an empty group adds no header.
            contactsState.value = buildContactList(
                invited,
                R.string.invited,
                invitedContacts
            ) + buildContactList(
                other,
                R.string.all_contacts
            )

            setLoading(false)
        }
    }

    fun removeContact(contactId: String) {
        viewModelScope.launch {
            contactsRepo.removeContact(contactId)
        }
    }

    private fun buildContactList(
        contacts: List<PhoneContact>,
        @StringRes title: Int,
        invitedContacts: List<InvitedContact>? = null,
    ) = if (contacts.isEmpty()) {
        emptyList()
    } else {
        contacts
            .sortedWith(ContactComparator())
            .map {
                // Only the invited group passes invitedContacts, so other contacts get a null
                // flag; first cannot fail here because partition kept only contacts whose id
                // matches an invited entry.
                val isContactSharedWith = invitedContacts?.let { invitedContacts ->
                    invitedContacts
                        .first { invitedContact -> invitedContact.id == it.id }
                        .isSharedWith
                }
                ContactListPresentationModel.Contact(it, isContactSharedWith)
            }
            .let {
            listOf(ContactListPresentationModel.Section(title)) + it
        }
    }
}
