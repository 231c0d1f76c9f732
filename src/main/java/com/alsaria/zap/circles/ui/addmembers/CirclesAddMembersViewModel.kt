/*
 * Backs a screen for choosing phone contacts to add to a circle while keeping the number of picks
 * within the circle's free slots. loadContacts fills two parallel lists of ContactViewState: the
 * full list and a search-filtered list. Every selection change goes through updateStates so both
 * lists stay in step. The selection limit comes from combining the circle's maxMembers with its
 * current member total, and it only takes effect while combinedCountFlow or selectionPairFlow is
 * being collected. When the CirclesPhoneCheck flag is on, single-number picks are checked with
 * circlesRepo.validateNewMember before they are marked selected.
 */
package com.alsaria.zap.circles.ui.addmembers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.mapMatching
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.remote.api.CirclesRepository
import repository.ContactsRepository
import javax.inject.Inject

class CirclesAddMembersViewModel @Inject constructor(
    private val contactsRepo: ContactsRepository,
    internal val circlesRepo: CirclesRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Stored through the SavedStateHandle delegate. Stays null until loadCircleFor finishes, and
     * addContactByPhone passes it on as it is.
     */
    private var setelCircle: SetelCircle? by handle.savedStateValue()

    // Main contact states from repository
    private var contactStatesState = MutableStateFlow<List<ContactViewState>>(emptyList())

    // Filtered contact states for search results
    private val allContactStatesState = MutableStateFlow<List<ContactViewState>>(emptyList())
    val allContactStatesFlow: StateFlow<List<ContactViewState>> = allContactStatesState.asStateFlow()

    /**
     * While it is Int.MAX_VALUE, the selected count never reaches the limit checks in the
     * selection methods, so nothing gets disabled until combinedCountFlow has emitted.
     */
    private var selectionLimit: Int = Int.MAX_VALUE

    /**
     * Counts selections across the full list, not just the search results.
     */
    val countFlow: Flow<Int> = contactStatesState.map { states ->
        states.count { it.isSelected }
    }

    // Events for source selection
    private val sourceSelectionEvents = MutableSharedFlow<Pair<MyCircleFragment.Source, SetelCircle>>()
    val sourceSelectionFlow: SharedFlow<Pair<MyCircleFragment.Source, SetelCircle>> = sourceSelectionEvents.asSharedFlow()

    // Events for count updates
    internal val countRequests = MutableSharedFlow<Int>()

    // Currently selected contacts
    val contactStatesFlow: StateFlow<List<ContactViewState>> = contactStatesState
        .map { states -> states.filter { it.isSelected } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Events for count changes
    internal val countChanges = MutableSharedFlow<Int>()

    // Remaining member slots; collecting it also updates the selection limit
    val combinedCountFlow: Flow<Int> by lazy {
        // The value emitted is the number of remaining slots. For example, maxMembers 5 with 2
        // existing members gives 3, so the third pick disables every unselected contact. Emits
        // only after both flows have produced a value.
        combine(countChanges, countRequests) { memberCount, maxMembers ->
            maxMembers - memberCount
        }.onEach { remaining ->
            selectionLimit = remaining
        }
    }

    val selectionPairFlow: Flow<Pair<Int, Int>> by lazy {
        combine(countFlow, combinedCountFlow) { current, remaining ->
            current to remaining
        }
    }

    // Contact-specific events
    private val contactEvents = MutableSharedFlow<ContactViewState>()
    val contactEventsFlow: SharedFlow<ContactViewState> = contactEvents.asSharedFlow()

    private val addedMembersEvents = MutableSharedFlow<List<CirclesMemberAdded>>()
    val addedMembersFlow: SharedFlow<List<CirclesMemberAdded>> = addedMembersEvents.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val searchEvents = MutableSharedFlow<Pair<String, Int>>()
    val searchEventsFlow: SharedFlow<Pair<String, Int>> = searchEvents.asSharedFlow()

    /**
     * Always refreshes the circle, caches it for later validation, and emits it together with the
     * requested source.
     */
    fun loadCircleFor(source: MyCircleFragment.Source) {
        viewModelScope.launch {
            val circle = circlesRepo.getCircle(refresh = true)
            setelCircle = circle

            sourceSelectionEvents.emit(source to circle)
        }
    }

    /**
     * With the flag on, the chosen number is selected only if validation returns no error. With
     * the flag off, it is selected directly.
     */
    fun addPhoneContact(contact: PhoneContact, number: String) {
        if (featureManager.isEnabled(FeatureFlag.CirclesPhoneCheck, false)) {
            addContactByPhone(number, contact.name) {
                addContactWithPhone(contact.id, number)
            }
        } else {
            addContactWithPhone(contact.id, number)
        }
    }

    /**
     * The three coroutines run independently, so their order is not fixed, and loadingState covers
     * only the contact load.
     */
    fun loadContacts() {
        viewModelScope.launch {
            loadingState.value = true

            // Load phone contacts directly from repository
            val phoneContacts = contactsRepo.getPhoneContacts()

            // Contacts with no numbers are dropped and the rest are sorted by name. Both lists
            // start out as the same list.
            val filteredContacts = phoneContacts
                .filter { it.phoneNumbers.isNotEmpty() }
                .sortedBy { it.name }
                .map { it.toAddMemberItem() }

            allContactStatesState.value = filteredContacts
            contactStatesState.value = filteredContacts

            loadingState.value = false
        }

        viewModelScope.launch {
            val maxMembers = circlesRepo.getCircle(refresh = false).maxMembers
            countRequests.emit(maxMembers)
        }

        viewModelScope.launch {
            val members = circlesRepo.getMembers(refresh = false)
            countChanges.emit(members.getTotalMembers())
        }
    }

    /**
     * The cast assumes every state with isSelected true holds ContactSelectState.Selected. Its
     * phoneIndex picks which of the contact's numbers becomes the member.
     */
    fun addSelectedMembers() {
        val selectedContacts = contactStatesState.value.filter { it.isSelected }

        val selectedMembers = selectedContacts.map {
            val state = it.selectState as ContactSelectState.Selected
            CirclesMemberAdded(it.name, it.phoneNumbers[state.phoneIndex])
        }
        viewModelScope.launch {
            addedMembersEvents.emit(selectedMembers)
        }
    }

    /**
     * contactStatesFlow is started Lazily, so its value stays empty until something collects it.
     * The selected contact that comes last in list order is passed to applySelectionById, which
     * toggles it off.
     */
    fun addLastContact() {
        val lastContact = contactStatesFlow.value.let {
            if (it.isEmpty()) return
            else it.last()
        }
        applySelectionById(lastContact.id)
    }

    /**
     * Toggles the matching contact. Selecting always starts at number index 0.
     */
    fun applySelectionById(contactId: String) {
        updateStates {
            it.mapMatching(
                predicate = { state -> state.id == contactId },
                transform = { state ->
                    if (state.selectState is ContactSelectState.Selected) {
                        state.copy(selectState = ContactSelectState.NotSelected)
                    } else {
                        state.copy(selectState = ContactSelectState.Selected(0))
                    }
                }
            )
        }

        val selectedCount = contactStatesState.value.count { it.isSelected }

        // With a limit of 3, reaching 3 selections disables every unselected contact. Dropping
        // back to 2 re-enables every disabled contact.
        when (selectedCount) {
            selectionLimit -> disableAllUnselected()
            selectionLimit - 1 -> enableAllSelected()
        }
    }

    fun onContactClick(contactViewState: ContactViewState) {
        // Highlights are cleared even when the click is ignored because the contact is disabled.
        clearHighlights()
        if (contactViewState.isEnabled) {
            viewModelScope.launch {
                selectContact(contactViewState)
            }
        }
    }

    /**
     * Writes only the full list. The filtered list keeps its highlight flags until it is next
     * rebuilt.
     */
    fun clearHighlights() {
        contactStatesState.value = contactStatesState.value.mapMatching(
            predicate = { it.isHighlighted },
            transform = { it.copy(isHighlighted = false) }
        )
    }

    /**
     * Matches names case-insensitively as substrings, but a phone number must equal one of the
     * contact's entries exactly. An empty query matches every name. The result is always rebuilt
     * from the full list, so widening a query brings earlier matches back.
     */
    fun filterContacts(query: String) {
        allContactStatesState.value = contactStatesState.value.filter {
            it.name.lowercase().contains(query.lowercase()) ||
                it.phoneNumbers.contains(query)
        }
    }

    private suspend fun selectContact(contact: ContactViewState) {
        when {
            // A contact with several numbers is not selected here; it is emitted on
            // contactEventsFlow. This check comes before the feature flag.
            contact.phoneNumbers.size > 1 -> {
                contactEvents.emit(contact)
            }
            featureManager.isEnabled(FeatureFlag.CirclesPhoneCheck, false) -> {
                addContactByPhone(contact.phoneNumber, contact.name) {
                    addContactById(contact.id)
                }
            }
            else -> {
                addContactById(contact.id)
            }
        }
    }

    /**
     * emit returns Unit, so the elvis branch runs onSuccess only when validateNewMember returns
     * null. A non-null result is emitted on searchEventsFlow paired with the contact name.
     */
    private fun addContactByPhone(
        phoneNumber: String,
        contactName: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            circlesRepo.validateNewMember(
                circle = setelCircle,
                phoneNumber = phoneNumber
            )?.let { errorMessage ->
                searchEvents.emit(contactName to errorMessage)
            } ?: onSuccess()
        }
    }

    private fun addContactById(contactId: String) {
        addContactWithPhone(contactId, null)
    }

    /**
     * A null number selects index 0. A number not found gives indexOf -1, which coerceAtLeast
     * turns into 0. Unlike applySelectionById, this only checks whether the limit has been
     * reached, because it never deselects.
     */
    private fun addContactWithPhone(contactId: String, phoneNumber: String?) {
        updateStates {
            it.mapMatching(
                predicate = { state -> state.id == contactId },
                transform = { state ->
                    state.copy(
                        selectState = ContactSelectState.Selected(
                            phoneNumber?.let { number -> state.phoneNumbers.indexOf(number).coerceAtLeast(0) } ?: 0
                        )
                    )
                }
            )
        }

        val selectedCount = contactStatesState.value.count { it.isSelected }

        when (selectedCount) {
            selectionLimit -> disableAllUnselected()
        }
    }

    private fun removeContactById(contactId: String) {
        updateStates {
            it.mapMatching(
                predicate = { state -> state.id == contactId },
                transform = { state ->
                    state.copy(selectState = ContactSelectState.NotSelected)
                }
            )
        }

        val selectedCount = contactStatesState.value.count { it.isSelected }

        when (selectedCount) {
            selectionLimit - 1 -> enableAllSelected()
        }
    }

    /**
     * The filtered list is written first and the full list second, so observers of the full list,
     * such as countFlow, see the change after the search results already hold it.
     */
    private fun updateStates(block: (List<ContactViewState>) -> List<ContactViewState>) {
        allContactStatesState.value = block(allContactStatesState.value)
        contactStatesState.value = block(contactStatesState.value)
    }

    /**
     * Only states that are not selected lose isEnabled, so the user can still deselect contacts
     * that are already picked.
     */
    private fun disableAllUnselected() {
        updateStates {
            it.mapMatching(
                predicate = { state -> !state.isSelected },
                transform = { state -> state.copy(isEnabled = false) }
            )
        }
    }

    /**
     * Turns isEnabled back on for every disabled state, whether or not it is selected.
     */
    private fun enableAllSelected() {
        updateStates {
            it.mapMatching(
                predicate = { state -> !state.isEnabled },
                transform = { state -> state.copy(isEnabled = true) }
            )
        }
    }

}
