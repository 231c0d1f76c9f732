/*
 * Tests ContactListViewModel over a real ContactRepositoryImpl backed by in-memory contact and
 * invitation sources. The invitation source reads and saves the test's own mutable list, which
 * starts with one invitation for contact "2". Loading and saving finish asynchronously, so each
 * test polls with settle until the expected state appears before asserting.
 */
package com.alsaria.zap.contacts.list

import android.app.Application
import app.model2.ContactInvitationDto
import com.alsaria.zap.R
import com.alsaria.zap.data.datasource.ContactsDataSource
import com.alsaria.zap.data.datasource.InvitationDataSource
import com.alsaria.zap.data.repo.ContactRepositoryImpl
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.inline
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactListViewModelTest {

    /**
     * Contacts are listed out of name order, so the expected Adam-before-Zara order proves
     * sorting.
     */
    private val zara = PhoneContact("3", "Zara", listOf("0123"))
    private val adam = PhoneContact("1", "Adam", listOf("0111"))
    private val bala = PhoneContact("2", "Bala", listOf("0122"))
    /**
     * The starting invitation for bala, id "2". Its timestamp value reappears in the expected list
     * and must survive later saves.
     */
    private val invitations = mutableListOf(ContactInvitationDto("2", 1_700_000_000))

    private val model = ContactListViewModel(
        ContactRepositoryImpl(
            object : ContactsDataSource {
                // The fourth contact has no numbers and is absent from the expected list.
                override fun getPhoneContacts() = listOf(zara, adam, bala, PhoneContact("4", "No number", emptyList()))
                override fun lookupContactId(phoneNumber: String) = phoneNumber
            },
            object : InvitationDataSource {
                // toList hands out a copy, so later saves do not change a list the repository
                // already read.
                override fun getInvitations() = invitations.toList()
                override fun saveInvitations(invitations: List<ContactInvitationDto>) {
                    // The labelled this is needed because the parameter invitations shadows the
                    // field. The stored contents are replaced wholesale with what was saved.
                    this@ContactListViewModelTest.invitations.apply { clear(); addAll(invitations) }
                }
            },
            inline,
        ),
    )

    @Test
    fun invitedContactsComeFirstWithTheirDateThenTheOthersByName() {
        model.loadContacts()
        // Waits until the second component of uiState, the row list, has content.
        settle { runBlocking { model.uiState.first() }.second.isNotEmpty() }

        assertEquals(
            false to listOf(
                ContactListPresentationModel.Section(R.string.invited_contacts_section_title),
                ContactListPresentationModel.Contact(bala, 1_700_000_000),
                ContactListPresentationModel.Section(R.string.contacts_section_title),
                ContactListPresentationModel.Contact(adam, null),
                ContactListPresentationModel.Contact(zara, null),
            ),
            runBlocking { model.uiState.first() },
        )
    }

    @Test
    fun anInvitedContactIsRecordedOnce() {
        // Calling invitedContact("1") twice, and again for "2", which was already invited, must
        // add only one record.
        model.invitedContact("1")
        model.invitedContact("1")
        model.invitedContact("2")
        settle { invitations.size == 2 }

        // The existing "2" stays first with its original timestamp, and "1" is appended once.
        assertEquals(listOf("2", "1"), invitations.map { it.contactId })
        assertEquals(1_700_000_000, invitations[0].invitationTimestamp)
    }
}
