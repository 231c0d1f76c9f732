/*
 * Backs the add-members screen of a circle by loading phone contacts, tracking which ones are
 * selected, and sending the chosen members out through shared flows. The contacts live in two
 * lists: a full list and a filtered view. Every change is applied to both lists through one
 * helper. Selection is capped by memberLimit, which is filled in from the remaining-slots flow
 * once that flow is collected; while the cap is reached, unselected contacts are disabled. With
 * the feature flag on, a contact is selected only after the phone number passes server validation.
 */
package com.alsaria.zap.circles.ui.addmembers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.mapWhere
import com.alsaria.zap.utils.savedStateOptionalValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import app.remote.api.ContactsRepository

@HiltViewModel
class AddMembersViewModel @Inject constructor(
    private val contactsRepository: ContactsRepository,
    internal val circlesRepository: CirclesRepository,
    private val featureManager: FeatureManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read by the remaining-slots calculation to decide whether the SmartPay cap applies; it is
     * kept in the saved state, so it survives process recreation.
     */
    internal var setelCircle by savedStateHandle.savedStateOptionalValue<SetelCircle>()
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    /**
     * Each message pairs a contact name with a string resource id, so the UI can format the text
     * with that name.
     */
    internal val _snackbarMessages = MutableSharedFlow<Pair<String, Int>>()
    val snackbarMessages = _snackbarMessages.asSharedFlow()

    internal val _circleLoaded = MutableSharedFlow<Pair<MyCircleFragment.Source, SetelCircle>>()
    val circleLoaded = _circleLoaded.asSharedFlow()

    private val _addMembersRequest = MutableSharedFlow<List<CirclesMemberAdded>>()
    val addMembersRequest = _addMembersRequest.asSharedFlow()

    /**
     * Carries contacts that have more than one number, so the UI can ask which number to use.
     */
    private val contactStateChangedSharedFlow = MutableSharedFlow<PhoneContactViewState>()
    val onContactStateChangedFlow = contactStateChangedSharedFlow.asSharedFlow()

    /**
     * The full, unfiltered contact list. Selected contacts and the selected count are derived from
     * this list, so selections hidden by a search still count.
     */
    private var allContacts = MutableStateFlow<List<PhoneContactViewState>>(emptyList())
    private val _contacts = MutableStateFlow<List<PhoneContactViewState>>(emptyList())
    val filteredContacts = _contacts.asStateFlow()

    /**
     * Ordered by the time each contact was selected, so the last item is the most recent pick.
     * Sharing starts lazily, so the value stays empty until the first collection.
     */
    val selectedContacts: StateFlow<List<PhoneContactViewState>> =
        allContacts
            .map { list -> list.filter { it.isSelected }.sortedBy { (it.selectState as SelectState.Selected).selectedTimestamp } }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val selectedCountFlow = allContacts.map { list -> list.count { it.isSelected } }

    internal val maxMembersFlow = MutableSharedFlow<Int>(replay = 1)
    internal val memberCountFlow = MutableSharedFlow<Int>(replay = 1)
    /**
     * maxMembersFlow and memberCountFlow replay their last value, so a collection started after
     * both emissions still gets them. For example, with max 5 and 2 current members, this emits 3.
     */
    val remainingSlotsFlow by lazy {
        // Until this flow is collected, memberLimit stays at Int.MAX_VALUE, so neither the enable
        // check nor the disable check can trigger. If either load fails, combine never emits and
        // the limit stays at that value.
        combine(
            maxMembersFlow,
            memberCountFlow,
        ) { max, currentMembers ->
            // SmartPay circles use a fixed limit of 2 members
            if (setelCircle?.paymentMethod?.type == CirclesPaymentMethodType.SMARTPAY) {
                2 - currentMembers
            } else {
                max - currentMembers
            }
        }.onEach { memberLimit = it }
    }

    /**
     * Emits a new pair whenever either the selected count or the remaining slots changes. It emits
     * only after both inputs have produced at least one value.
     */
    val selectionSummary by lazy {
        combine(
            selectedCountFlow,
            remainingSlotsFlow,
        ) { selectedCount, remainingSlots ->
            Pair(selectedCount, remainingSlots)
        }
    }

    internal var memberLimit = Int.MAX_VALUE

    /**
     * Marks pending removal are cleared first, so tapping a contact cancels any half-finished
     * two-step removal. Disabled contacts are ignored completely.
     */
    fun onContactStateChanged(contactViewState: PhoneContactViewState) {
        refreshSelectedStates()
        if (contactViewState.enabled) {
            viewModelScope.launch {
                when (contactViewState.isSelected) {
                    true -> unselectContact(contactViewState.id)
                    // A contact with several numbers is handed to the UI to pick one, and
                    // selection then continues through selectPhoneContact.
                    false -> if (contactViewState.phoneNumbers.size > 1) {
                        contactStateChangedSharedFlow.emit(contactViewState)
                    } else {
                        if (!featureManager.getBoolean(FeatureFlag.CircleDisplayDirectAdditionAndAccountCreation, false)) {
                            selectContact(contactViewState.id)
                        } else {
                            phoneValidation(contactViewState.displayedPhoneNumber, contactViewState.name) {
                                selectContact(contactViewState.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removal takes two steps. The first toggle marks a selected contact, and a second toggle on
     * that contact unselects it. Toggling any other contact clears the mark on the marked one. The
     * cast assumes that only a selected contact is passed in here.
     */
    fun toggleContact(contactId: String) {
        updateBothPhoneContactsSources {
            map { contact ->
                if (contact.id == contactId) {
                    when (contact.isMarkedForRemovingFromSelected) {
                        true -> contact.copy(selectState = SelectState.Unselected)
                        false -> contact.copy(
                            selectState = (contact.selectState as SelectState.Selected).copy(
                                isMarkedForRemovingFromSelected = true,
                            ),
                        )
                    }
                } else if (contact.isMarkedForRemovingFromSelected) {
                    contact.copy(
                        selectState = (contact.selectState as SelectState.Selected).copy(
                            isMarkedForRemovingFromSelected = false,
                        ),
                    )
                } else {
                    contact
                }
            }
        }

        // With a limit of 3: reaching 3 selections disables every unselected contact, and dropping
        // back to 2 enables them again.
        val selectedSize = allContacts.value.count { it.isSelected }
        if (selectedSize == memberLimit) {
            disableUnselectedContacts()
            return
        }
        if (selectedSize == memberLimit - 1) {
            enableUnselectedContacts()
        }
    }

    /**
     * Clears every pending-removal mark, leaving those contacts selected.
     */
    fun refreshSelectedStates() {
        updateBothPhoneContactsSources {
            mapWhere(
                { it.isMarkedForRemovingFromSelected },
            ) {
                it.copy(
                    selectState = (it.selectState as SelectState.Selected).copy(
                        isMarkedForRemovingFromSelected = false,
                    ),
                )
            }
        }
    }

    internal fun selectContact(contactId: String) {
        selectContact(contactId, null)
    }

    /**
     * Unselects the contact right away, with no marking step. If this frees exactly one slot under
     * the limit, the unselected contacts are enabled again.
     */
    internal fun unselectContact(contactId: String) {
        updateBothPhoneContactsSources {
            mapWhere(
                { it.id == contactId },
            ) { it.copy(selectState = SelectState.Unselected) }
        }

        val selectedSize = allContacts.value.count { it.isSelected }
        if (selectedSize == memberLimit - 1) {
            enableUnselectedContacts()
        }
    }

    /**
     * Names are matched case-insensitively by substring, while phone numbers must equal the query
     * exactly. For example, "ann" matches "Anna", but "012" does not match "0123". The filter runs
     * on the full list, so an empty query shows every contact again.
     */
    fun searchContacts(query: String) {
        val list = allContacts.value
        val filtered = list.filter { contact ->
            contact.name.lowercase().contains(query.lowercase()) ||
                contact.phoneNumbers.contains(query)
        }
        _contacts.value = filtered
    }

    /**
     * Called after the user picks one number of a multi-number contact. That number is stored as
     * the selected index.
     */
    fun selectPhoneContact(
        contact: PhoneContact,
        number: String,
    ) {
        if (!featureManager.getBoolean(FeatureFlag.CircleDisplayDirectAdditionAndAccountCreation, false)) {
            selectContact(contact.id, number)
        } else {
            phoneValidation(number, contact.name) {
                selectContact(contact.id, number)
            }
        }
    }

    /**
     * Only digits are sent, so "+60 12-345" is sent as "601234". The loading state covers the
     * whole request. onSuccess runs only on a successful result, and each failure is sent to one
     * of three handlers depending on its error code.
     */
    private fun phoneValidation(
        phoneNumber: String,
        contactName: String,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepository.validatePhoneNumber(phoneNumber.filter { it.isDigit() })
            if (result is Either.Value) {
                onSuccess()
            }
            if (result is Either.Failure) {
                val error = result.error
                val errorCode = error.errorCode
                if (errorCode in getFirstIds()) {
                    handleError(DomainError.ResourceError(R.string.error_title_code_13043))
                } else if (errorCode in getSecondIds()) {
                    _snackbarMessages.emit(contactName to R.string.error_title_code_13036)
                } else {
                    handleError(error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * With no number given, index 0 is used, which is the contact's first number. The same index
     * is used both for the selection and for the number shown on screen.
     */
    private fun selectContact(
        contactId: String,
        phoneNumber: String?,
    ) {
        updateBothPhoneContactsSources {
            mapWhere(
                { it.id == contactId },
            ) {
                val phoneIndex = if (phoneNumber != null) {
                    it.phoneNumbers.indexOf(phoneNumber)
                } else {
                    0
                }
                it.copy(
                    selectState = SelectState.Selected(index = phoneIndex),
                    displayedPhoneIndex = phoneIndex,
                )
            }
        }

        // This path can only disable contacts. Re-enabling happens in the unselect and toggle
        // paths.
        val selectedSize = allContacts.value.count { it.isSelected }
        if (selectedSize == memberLimit) {
            disableUnselectedContacts()
        }
    }

    /**
     * Goes through toggleContact, so the first call only marks the most recent pick. A second call
     * removes it.
     */
    fun removeLastSelected() {
        if (selectedContacts.value.isNotEmpty()) {
            toggleContact(selectedContacts.value.last().id)
        }
    }

    fun submitAddMembers() {
        // The phone sent is the number at the stored index, which may differ from the
        // first number when the contact was picked through the multi-number flow.
        val members = allContacts.value
            .filter { it.isSelected }
            .map { contact ->
                CirclesMemberAdded(
                    fullName = contact.name,
                    phoneNumber = contact.phoneNumbers[(contact.selectState as SelectState.Selected).index],
                )
            }
        // The request is emitted into a shared flow with no replay, so only collectors that are
        // active at that moment receive it.
        viewModelScope.launch {
            _addMembersRequest.emit(members)
        }
    }

    /**
     * Starts three independent coroutines: contacts, maximum members, and current circle. They may
     * finish in any order.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            _loading.value = true

            // Contacts without numbers are dropped, so index 0 is always valid when a contact is
            // selected. Sorting compares the names as plain strings.
            val phoneContacts = contactsRepository.getPhoneContacts()
                .filter { it.phoneNumbers.isNotEmpty() }
                .sortedBy { it.name }
                .map { it.toPhoneContactViewState() }

            // Both lists start identical. Later updates apply the same transform to each list,
            // which keeps the filtered view consistent with the full list.
            _contacts.value = phoneContacts
            allContacts.value = phoneContacts
            _loading.value = false
        }

        viewModelScope.launch {
            val result = circlesRepository.getMaximumMembersNum()
            if (result is Either.Value) {
                maxMembersFlow.emit(result.value)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }

        viewModelScope.launch {
            val result = circlesRepository.getCircle()
            if (result is Either.Value) {
                // Only the member count is kept. The circle itself is not stored here.
                memberCountFlow.emit(result.value.members.size)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * Emits the fetched circle together with the caller's source, so the collector can tell why it
     * was loaded.
     */
    fun loadCircle(source: MyCircleFragment.Source) {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepository.getCircle()
            if (result is Either.Value) {
                _circleLoaded.emit(Pair(source, result.value))
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * The same transform runs on both lists in turn. An edit to a contact hidden by the current
     * search still reaches the full list.
     */
    private fun updateBothPhoneContactsSources(
        block: List<PhoneContactViewState>.() -> List<PhoneContactViewState>,
    ) {
        _contacts.value = _contacts.value.block()
        allContacts.value = allContacts.value.block()
    }

    /**
     * Selected contacts are left untouched, so they can still be tapped to remove them.
     */
    private fun disableUnselectedContacts() {
        updateBothPhoneContactsSources {
            mapWhere(
                { !it.isSelected },
            ) { it.copy(enabled = false) }
        }
    }

    private fun enableUnselectedContacts() {
        updateBothPhoneContactsSources {
            mapWhere(
                { !it.isSelected },
            ) { it.copy(enabled = true) }
        }
    }
}
