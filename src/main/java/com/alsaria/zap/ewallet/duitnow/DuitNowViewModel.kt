/*
 * Backs a DuitNow contact-picker screen: it loads device contacts into a state flow, filters them
 * for typed queries, and checks a mobile number with the wallet backend before a transfer. Search
 * reads only the current contacts value, so it finds no contact until loadContacts has emitted.
 * Search outcomes and proxy checks go out as events on shared flows with no replay, so collectors
 * must be subscribed before search or verifyProxy is called. Loading is a separate state flow.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.remote.api.ContactsRepository
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.InputValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.ProxyType

class DuitNowViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val contactsRepo: ContactsRepository,
    private val walletRepo: WalletRepository,
) : BaseViewModel() {

    // Keeps only digits; local numbers (+60 / 01 prefixes) are formatted as phone numbers
    private fun String.normalizeNumber(): String {
        // The digits are kept, but the prefix test runs on the raw string: "+60123456789" matches
        // and its digits go through InputValidator.formatPhone, while "0312345678" does not match
        // and comes back as plain digits.
        val q = replace("[^0-9]".toRegex(), "")
        return if ("^(\\+?60|01)\\d+".toRegex().containsMatchIn(this)) InputValidator.formatPhone(q) else q
    }

    private fun String.isValidNumber(): Boolean {
        val curatedQuery = filter { it.isDigit() }

        // Needs more than five digits and the whole raw string to be digits with an optional
        // leading plus, so "+60123456" passes while "012 3456" fails on the space despite having
        // seven digits.
        return curatedQuery.length > 5 && "^\\+?\\d+$".toRegex().containsMatchIn(this)
    }

    /**
     * Holds only contacts with at least one phone number, sorted by name; each loadContacts run
     * replaces the whole list, and search reads it synchronously.
     */
    private val _contacts = MutableStateFlow<List<DuitNowContactState.Contact>>(emptyList())
    val contacts = _contacts.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the result, and
     * a result emitted while nothing collects is dropped.
     */
    private val _searchResults = MutableSharedFlow<ContactSearchResult>()
    val searchResults = _searchResults.asSharedFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    fun loadContacts() {
        viewModelScope.launch {
            // Loading stays true if getPhoneContacts throws, because setLoading(false) only runs
            // after a successful emit.
            setLoading(true)
            _contacts.emit(
                contactsRepo.getPhoneContacts()
                    .filter { it.phoneNumbers.isNotEmpty() }
                    .sortedWith { a, b -> compareValues(a.name, b.name) }
                    .map { it.toContactFound() },
            )
            setLoading(false)
        }
    }

    fun search(query: String, isPermissionGranted: Boolean) {
        // Whitespace-only input is ignored with no event, but an empty query continues: every name
        // contains "", so it yields ContactsFound with all loaded contacts, or InvalidMobileNumber
        // when none are loaded.
        if (query.isNotEmpty() && query.isBlank()) return

        val q = query.trim()
        val result = contacts.value.filter {
            // Names match case-insensitively and numbers by raw substring, so "ali" finds "ALIYA",
            // but "012 3" only matches numbers stored with that space.
            it.name.lowercase().contains(q.lowercase()) ||
                it.mobileNumbers.any { number -> number.contains(q) }
        }
            .takeIf { it.isNotEmpty() }
            ?.let(ContactSearchResult::ContactsFound)
            ?: when {
                // If searched text is a valid number
                q.isValidNumber() ->
                    ContactSearchResult.NewMobileNumber(q)
                // If we have not able to find any contact and searched text is a name of a contact
                isPermissionGranted && "^[a-zA-Z]+$".toRegex().containsMatchIn(q) ->
                    ContactSearchResult.NoContactsFound
                else ->
                    ContactSearchResult.InvalidMobileNumber
            }

        // The result is computed on the caller's thread; only the emit is launched, so waiting on
        // slow collectors does not block the caller.
        viewModelScope.launch { _searchResults.emit(result) }
    }

    override fun setLoading(visible: Boolean) {
        _loading.value = visible
    }

    private val _proxyStatuses = MutableSharedFlow<VerifyProxyStatus>()
    val proxyStatuses = _proxyStatuses.asSharedFlow()

    fun verifyProxy(
        contactId: String? = null,
        mobileNumber: String,
    ) {
        viewModelScope.launch {
            // Validation runs on the raw string before normalization, so a number typed with
            // spaces or dashes is rejected here and the backend is never called.
            if (!mobileNumber.isValidNumber()) {
                _proxyStatuses.emit(VerifyProxyStatus.InvalidMobileNumber)
                return@launch
            } else {
                _proxyStatuses.emit(VerifyProxyStatus.Loading)
            }

            // The backend receives the normalized number rather than the raw input.
            walletRepo.createDuitNowTransferSession(
                DuitNowTransferSessionInput(ProxyType.MOBILE_NUMBER, mobileNumber.normalizeNumber()),
            )
                .onValue { session ->
                    _proxyStatuses.emit(
                        when {
                            // Not able to transfer to restricted user check
                            session.error?.code == "13000026" -> VerifyProxyStatus.RestrictedUserError(
                                ProxyType.MOBILE_NUMBER,
                            )
                            // Not able to transfer to self
                            session.error?.code == "13000025" -> VerifyProxyStatus.SelfTransferError
                            // Contact not a DuitNow user
                            session.error?.code == "U804" -> VerifyProxyStatus.NotRegisteredError(
                                ProxyType.MOBILE_NUMBER,
                                session.error?.code,
                            )
                            // Contact is a restricted user
                            session.error?.code in listOf("U805", "U811") -> VerifyProxyStatus.RestrictedProxyError(
                                ProxyType.MOBILE_NUMBER,
                                session.error?.code,
                            )
                            // Reached only when none of the specific codes above match; both
                            // isValid and a null error are required, and any other error code or
                            // an invalid session falls to Error with that code.
                            session.isValid() && session.error == null -> VerifyProxyStatus.Valid(
                                ProxyCashTransferSession(
                                    sessionId = session.id!!,
                                    proxyType = session.proxyType!!,
                                    proxyValue = session.proxyValue!!,
                                    receiverName = session.proxyResolutionInfo!!.accountName!!,
                                    contactId = contactId,
                                ),
                            )
                            else -> VerifyProxyStatus.Error(ProxyType.MOBILE_NUMBER, session.error?.code)
                        },
                    )
                }
                .onFailure {
                    // Failed calls map their own set of codes; a network exception that matches
                    // none of them reports "408" in place of its own code.
                    _proxyStatuses.emit(
                        when (it.errorCode) {
                            "13000004" -> VerifyProxyStatus.InvalidMobileNumber
                            "13000025" -> VerifyProxyStatus.SelfTransferError
                            "13000026" -> VerifyProxyStatus.RestrictedUserError(ProxyType.MOBILE_NUMBER)
                            "13000046" -> VerifyProxyStatus.RestrictedProxyError(
                                ProxyType.MOBILE_NUMBER,
                                it.errorCode,
                            )
                            else -> VerifyProxyStatus.Error(
                                ProxyType.MOBILE_NUMBER,
                                if (it is DomainError.NetworkException) "408" else it.errorCode,
                            )
                        },
                    )
                }
        }
    }
}
