/*
 * Loads the user's referral code once at creation and, when asked, the circle, then hands results
 * to the screen through shared flows. The two invitation paths pair that code with sharing options
 * read from a feature flag and a phone number, emit the result, delete the matching contact, and
 * remember the invitee's name. emitInviteeName reads that name, so it needs an invitation
 * coroutine to have finished first. Until the referral code has loaded, or while the flag has no
 * value, both invitation paths do nothing.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.utils.CountryNameProvider
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.remote.api.CirclesRepository
import app.remote.api.ContactsRepository

class InviteNonSetelMembersViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val contactsRepo: ContactsRepository,
    private val circlesRepo: CirclesRepository,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped;
     * the screen must already be collecting.
     */
    private val optionsAndCodeFlow = MutableSharedFlow<Pair<SharingOptions, String>>()
    val optionsAndCodeSharedFlow: SharedFlow<Pair<SharingOptions, String>> = optionsAndCodeFlow.asSharedFlow()

    private val invitationFlow = MutableSharedFlow<Triple<SharingOptions, String, String>>()
    val invitationSharedFlow: SharedFlow<Triple<SharingOptions, String, String>> = invitationFlow.asSharedFlow()

    private val phoneInvitationFlow = MutableSharedFlow<Triple<SharingOptions, String, String>>()
    val phoneInvitationSharedFlow: SharedFlow<Triple<SharingOptions, String, String>> = phoneInvitationFlow.asSharedFlow()

    private val inviteeNameFlow = MutableSharedFlow<String>()
    val inviteeNameSharedFlow: SharedFlow<String> = inviteeNameFlow.asSharedFlow()

    private val circleFlow = MutableSharedFlow<SetelCircle>()
    val circleSharedFlow: SharedFlow<SetelCircle> = circleFlow.asSharedFlow()

    /**
     * Stays null if the fetch in init fails, and nothing fetches it again.
     */
    private var referralCode: String? = null
    /**
     * Set only at the end of a successful invitation; reading it earlier throws.
     */
    private lateinit var currentInviteeName: String

    init {
        viewModelScope.launch {
            setLoading(true)
            // On failure referralCode keeps its null, and the loading flag is cleared either way.
            when (val result = rafPerformanceRepo.getRafPerformance()) {
                is Either.Value -> referralCode = result.value.code
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadCircle() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = circlesRepo.getCircle()) {
                is Either.Value -> circleFlow.emit(result.value)
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun inviteMember(circlesMemberAdded: CirclesMemberAdded) {
        viewModelScope.launch {
            if (referralCode == null) return@launch

            val sharingOptions = featureManager.getValue(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            ) ?: return@launch

            // With no buffer, emit suspends until every current collector takes the value, so the
            // contact is deleted only after that.
            invitationFlow.emit(
                Triple(
                    sharingOptions,
                    referralCode!!,
                    circlesMemberAdded.phoneNumber
                )
            )

            // Uses the raw number, not a reformatted one.
            contactsRepo.deleteContactByPhone(circlesMemberAdded.phoneNumber)

            currentInviteeName = circlesMemberAdded.fullName
        }
    }

    fun inviteMemberByPhone(circlesMemberAdded: CirclesMemberAdded, phoneCountryIso: String) {
        // Numbers that already start with the country code only need the plus sign
        val formattedPhoneNumber =
            if (circlesMemberAdded.phoneNumber.matches(malaysiaPhoneRegex)) {
                "+${circlesMemberAdded.phoneNumber}"
            } else {
                // For example, "0123456789" loses its first zero and "123456789" is appended to
                // the provider's value for the ISO code; "60123456789" instead becomes
                // "+60123456789".
                formatPhoneNumber(circlesMemberAdded.phoneNumber, phoneCountryIso)
            }
        // Formatting runs at call time, before the coroutine starts.
        viewModelScope.launch {
            if (referralCode == null) return@launch

            val sharingOptions = featureManager.getValue(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            ) ?: return@launch

            phoneInvitationFlow.emit(
                Triple(
                    sharingOptions,
                    referralCode!!,
                    formattedPhoneNumber
                )
            )

            // Deletes by the number as entered, not by formattedPhoneNumber.
            contactsRepo.deleteContactByPhone(circlesMemberAdded.phoneNumber)

            currentInviteeName = circlesMemberAdded.fullName
        }
    }

    fun emitInviteeName() {
        viewModelScope.launch {
            // Throws UninitializedPropertyAccessException if no invitation has set the name yet.
            inviteeNameFlow.emit(currentInviteeName)
        }
    }

    fun emitOptionsAndCode() {
        viewModelScope.launch {
            val sharingOptions = featureManager.getValue(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            )
            // A local copy lets the null check smart-cast, which the mutable property does not
            // allow.
            val referralCode = referralCode
            if (sharingOptions != null && referralCode != null) {
                optionsAndCodeFlow.emit(Pair(sharingOptions, referralCode))
            }
        }
    }

    private fun formatPhoneNumber(phoneNumber: String, phoneCountryIso: String): String {
        // The regex removes only one leading zero, so "00123" becomes "0123".
        return CountryNameProvider.getCountryName(phoneCountryIso).plus(phoneNumber.replace("^0".toRegex(), ""))
    }
}
