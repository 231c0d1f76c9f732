/*
 * Loads the user's referral code once when created, then publishes one-shot share payloads that
 * the screen collects to invite circle members. Every share path needs both that code and the
 * sharing-options feature flag, and returns without emitting if either is missing, so calls made
 * before the init load succeeds do nothing. The invite paths also add the number to contacts and
 * record currentInviteeName, which emitInviteeName reads afterwards. All flows are
 * MutableSharedFlow with no replay, so an emission made while nothing is collecting is lost.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.utils.PhoneUtils
import app.remote.api.CirclesRepository
import ei.ContactsRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

class CirclesInviteNonSetelMembersV1ViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val contactsRepo: ContactsRepository,
    private val circlesRepo: CirclesRepository,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * Set only when getRafPerformance succeeds; on failure it stays null and every share method
     * exits early.
     */
    private var referralCode: String? = null

    private val _sharingOptionsWithCode = MutableSharedFlow<Pair<SharingOptions, String>>()
    val sharingOptionsWithCode: SharedFlow<Pair<SharingOptions, String>> =
        _sharingOptionsWithCode.asSharedFlow()

    /**
     * Carries sharing options, referral code and the member's phone number exactly as given,
     * unconverted.
     */
    private val _circleMemberAddedShare = MutableSharedFlow<Triple<SharingOptions, String, String>>()
    val circleMemberAddedShare: SharedFlow<Triple<SharingOptions, String, String>> =
        _circleMemberAddedShare.asSharedFlow()

    /**
     * Same shape as circleMemberAddedShare, but the third value is the internationalised number
     * built in inviteNonSetelMember.
     */
    private val _memberInvitePhone = MutableSharedFlow<Triple<SharingOptions, String, String>>()
    val memberInvitePhone: SharedFlow<Triple<SharingOptions, String, String>> =
        _memberInvitePhone.asSharedFlow()

    private val _inviteeName = MutableSharedFlow<String>()
    val inviteeName: SharedFlow<String> = _inviteeName.asSharedFlow()

    private val _setelCircle = MutableSharedFlow<SetelCircle>()
    val setelCircle: SharedFlow<SetelCircle> =
        _setelCircle.asSharedFlow()

    init {
        viewModelScope.launch {
            setLoading(true)
            rafPerformanceRepo.getRafPerformance()
                .onValue {
                    referralCode = it.code
                }.onFailure { error ->
                    handleError(error)
                }

            setLoading(false)
        }
    }

    // Prefixes the country dialling code and drops the local leading zero
    private fun toInternationalNumber(phoneNumber: String, phoneCountryIso: String): String {
        val countryCode = PhoneUtils.countryCode(phoneCountryIso)
        // Only one leading zero is removed: "0123" becomes countryCode + "123", while "00123"
        // keeps one zero as "0123".
        return countryCode + phoneNumber.replace("^0".toRegex(), "")
    }

    /**
     * Assigned only by the two invite methods, so emitInviteeName must run after one of them has
     * completed its coroutine, or the read throws.
     */
    private lateinit var currentInviteeName: String

    fun loadSetelCircle() {
        viewModelScope.launch {
            setLoading(true)
            circlesRepo.getSetelCircle()
                .onValue {
                    // Emitted with no replay, so the collector must be active before
                    // loadSetelCircle is called.
                    _setelCircle.emit(it)
                }
                .onFailure { error ->
                    handleError(error)
                }

            setLoading(false)
        }
    }

    fun shareCircleMemberAdded(circlesMemberAdded: CirclesMemberAdded) {
        viewModelScope.launch {
            // Returns before emitting, adding the contact or setting the invitee name when the
            // referral code is absent.
            val referralCode = referralCode ?: return@launch
            val sharingOptions = featureManager.getFeature(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            ) ?: return@launch

            // trigger share message
            _circleMemberAddedShare.emit(
                Triple(
                    first = sharingOptions,
                    second = referralCode,
                    third = circlesMemberAdded.phoneNumber
                )
            )

            // Runs after the emit, which suspends until active collectors have received the value.
            contactsRepo.addContact(phoneNumber = circlesMemberAdded.phoneNumber)
            currentInviteeName = circlesMemberAdded.name
        }
    }

    fun inviteNonSetelMember(circlesMemberAdded: CirclesMemberAdded, phoneCountryIso: String) {
        // Decided synchronously before launching; a number matching fullPhoneNumberRegex only gets
        // a "+" prepended, and anything else goes through toInternationalNumber.
        val phoneNumber = if (fullPhoneNumberRegex().matches(circlesMemberAdded.phoneNumber)) {
            "+" +
                circlesMemberAdded.phoneNumber
        } else {
            toInternationalNumber(circlesMemberAdded.phoneNumber, phoneCountryIso)
        }
        viewModelScope.launch {
            val referralCode = referralCode ?: return@launch
            val sharingOptions = featureManager.getFeature(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            ) ?: return@launch

            _memberInvitePhone.emit(
                Triple(
                    first = sharingOptions,
                    second = referralCode,
                    third = phoneNumber
                )
            )
            // The contact is stored with the raw input number, not the converted phoneNumber
            // emitted just above.
            contactsRepo.addContact(phoneNumber = circlesMemberAdded.phoneNumber)
            currentInviteeName = circlesMemberAdded.name
        }
    }

    fun emitInviteeName() {
        viewModelScope.launch {
            _inviteeName.emit(currentInviteeName)
        }
    }

    fun emitSharingOptionsWithCode() {
        viewModelScope.launch {
            val sharingOptions =
                featureManager.getFeature(
                    FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                    null,
                    SharingOptions::class.java
                ) ?: return@launch

            // Here the flag is read before the code, the opposite of the invite methods; either
            // one missing still ends without an emission.
            val referralCode = referralCode ?: return@launch
            _sharingOptionsWithCode.emit(sharingOptions to referralCode)
        }
    }
}
