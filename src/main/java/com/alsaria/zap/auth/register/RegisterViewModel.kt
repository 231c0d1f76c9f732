/*
 * Backs a registration form by keeping each field in its own MutableStateFlow, updated through the
 * on…Changed setters, and deriving per-field validity flows that combine into canSubmitFlow.
 * validateForm re-checks name and email on demand and reports the outcome through uiEventsFlow.
 * submitRegistration reads the current field values, creates a session with the OTP, and then
 * updates the account's identity fields. Its outcome is published on registerResultsFlow, or
 * passed to the shared error handling. Both result streams are shared flows without replay, so a
 * screen must already be collecting them when they emit.
 */
package com.alsaria.zap.auth.register

import app.model.Account
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AuthEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.utils.CardUtils.FormatGroup.GroupType
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.InputValidator
import app.featureflags.FeatureFlag
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UpdateAccountInput

class RegisterViewModel
    @Inject
    constructor(
        private val accountRepo: AccountRepository,
        private val analyticManager: AnalyticManager,
        private val guestModeManager: GuestModeManager,
        private val featureManager: FeatureManager,
    ) : BaseViewModel() {
        // Stays null until the first edit; the trimmed getters below turn null into an empty
        // string, so submission never sends null here.
        private val accountName = MutableStateFlow<String?>(null)
        private val email = MutableStateFlow<String?>(null)

        val trimmedAccountName: String
            get() = accountName.value.orEmpty().trim()
        val trimmedEmail: String
            get() = email.value.orEmpty().trim()

        // Defaults to checked and is sent as the marketing opt-in flag when the account is
        // created.
        val termsChecked = MutableStateFlow(true)

        // With no replay, a result emitted while nothing is collecting is lost.
        private val _registerResults = MutableSharedFlow<RegisterAccountState>()
        val registerResultsFlow = _registerResults.asSharedFlow()

        private val _uiEvents = MutableSharedFlow<RegisterValidation>()
        val uiEventsFlow = _uiEvents.asSharedFlow()

        // Null means the field has not been edited yet; canSubmitFlow only accepts true, so an
        // untouched field blocks submission.
        private val _nameValid = MutableStateFlow<Boolean?>(null)
        val nameValidFlow: StateFlow<Boolean?> = _nameValid.asStateFlow()

        private val _emailValid = MutableStateFlow<Boolean?>(null)
        val emailValidFlow: StateFlow<Boolean?> = _emailValid.asStateFlow()

        // Starts as IC_NUMBER, the one type for which formattedDateOfBirth sends no date.
        private val _identityType = MutableStateFlow(UpdateAccountInput.IdentityTypeEnum.IC_NUMBER)
        val identityTypeFlow: StateFlow<UpdateAccountInput.IdentityTypeEnum> = _identityType.asStateFlow()
        val identityOptionsFlow =
            _identityType.map { identityTypesMap[it] }

        // Starts empty, but selectIdentityType resets it to null, and that null is passed as is to
        // updateAccount.
        private val _identityNumber = MutableStateFlow<String?>("")
        val identityNumberFlow: StateFlow<String?> = _identityNumber.asStateFlow()

        private val _formatGroup = MutableStateFlow(GroupType.NumbersOnly)
        val formatGroupFlow: StateFlow<GroupType> = _formatGroup.asStateFlow()

        // Starts true and is overwritten only by onFormatGroupChanged.
        private val _identityValid = MutableStateFlow(true)
        val identityValidFlow: StateFlow<Boolean> = _identityValid.asStateFlow()

        // Two date checks are kept: this boolean comes from onDateOfBirthValidChanged, while the
        // tri-state below comes from validateDateOfBirth on the raw text.
        private val _dateOfBirthValid = MutableStateFlow(false)
        private val dateOfBirth = MutableStateFlow<String?>("")
        private val _dateOfBirthValidState = MutableStateFlow<Boolean?>(null)
        val dateOfBirthValidFlow: StateFlow<Boolean?> = _dateOfBirthValidState.asStateFlow()

        // Read once at construction, so a later change to the flag does not affect this ViewModel.
        val identityValidationEnabled =
            featureManager.getBoolean(FeatureFlag.APP_ACCOUNT_REGISTRATION_NEW_FIELDS)

        // True only when the observed flag value is exactly true; null or false give false. Eager
        // sharing keeps value current for validateForm.
        private val canSubmit: StateFlow<Boolean> =
            featureManager.observeValue(
                FeatureFlag.APP_ACCOUNT_REGISTRATION_EMAIL_OPTIONAL,
                null,
                Boolean::class.java,
            ).map { it == true }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Identity fields only count when the identity feature is enabled; other ID types also need a valid date of birth
        private val identityValidityFlow: Flow<Boolean> =
            combine(
                _identityValid,
                _dateOfBirthValid,
                _identityType,
                _dateOfBirthValidState,
            ) { identityValid, dateOfBirthValid, identityType, dateOfBirthValidState ->
                if (identityValidationEnabled) {
                    // Even IC_NUMBER still needs dateOfBirthValid. For any other type, passport
                    // with both booleans true but date text shorter than 10 characters gives a
                    // null state and so false.
                    return@combine when (identityType) {
                        UpdateAccountInput.IdentityTypeEnum.IC_NUMBER -> identityValid && dateOfBirthValid
                        else -> identityValid && dateOfBirthValid && dateOfBirthValidState == true
                    }
                }
                // With the feature off, identity fields never block submission.
                return@combine true
            }

        // Example: name true, email still null, optional-email flag on, identity true gives true.
        // With the flag off, the same inputs give false.
        val canSubmitFlow = combine(
            _nameValid,
            _emailValid,
            identityValidityFlow,
            canSubmit,
        ) { nameValid, emailValid, identityValid, canSubmit ->
            nameValid == true && (emailValid == true || canSubmit) && identityValid
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Although declared below identityOptionsFlow, the map is read only when that flow is
        // collected, after construction. Each pair of numbers equals the length bounds of its
        // pattern, and any identity type without an entry maps to null.
        private val identityTypesMap =
            mapOf(
                UpdateAccountInput.IdentityTypeEnum.IC_NUMBER to
                        IdentityDropdownAdapter.IdentityOption(
                            IdentityDropdownAdapter.IdTypeEnum.NRIC,
                            Regex("[0-9]{12}"),
                            12,
                            12,
                            "ic_number",
                        ),
                UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER to
                        IdentityDropdownAdapter.IdentityOption(
                            IdentityDropdownAdapter.IdTypeEnum.OLD_IC,
                            Regex("[A-Za-z0-9]{5,8}"),
                            5,
                            8,
                            "old_ic_number",
                        ),
                UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER to
                        IdentityDropdownAdapter.IdentityOption(
                            IdentityDropdownAdapter.IdTypeEnum.PASSPORT,
                            Regex("[A-Za-z0-9]{5,15}"),
                            5,
                            15,
                            "passport_number",
                        ),
            )

        // For every other type, the dd/MM/yyyy text is re-parsed and reformatted to the API
        // timestamp pattern; a null date of birth is passed on as null.
        private fun formattedDateOfBirth(): String? {
            return if (_identityType.value == UpdateAccountInput.IdentityTypeEnum.IC_NUMBER) {
                null
            } else {
                DateUtils2.formatDateForApi(
                    dateOfBirth.value?.let { DateUtils2.parseDate(it, "dd/MM/yyyy") },
                    apiDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                )
            }
        }

        // Shows loading, creates the session, applies identity fields on success, and clears
        // loading once either branch has finished.
        fun submitRegistration(
            phone: String,
            phoneToken: String,
            otpToken: String,
        ) {
            viewModelScope.launch {
                setLoading(true)

                // An anonymous analytics id takes priority over a guest id; a signed-in, non-guest
                // user sends none.
                val distinctId =
                    when {
                        analyticManager.isDistinctIdAnonymous() -> analyticManager.distinctId
                        guestModeManager.isGuestUser() -> guestModeManager.getGuestId()
                        else -> null
                    }

                val response =
                    accountRepo.createSessionWithOtp(
                        phoneNumber = phone,
                        email = trimmedEmail,
                        optIntoReceiveMarketingFromZap = termsChecked.value,
                        fullName = trimmedAccountName,
                        identityToken = phoneToken,
                        code = otpToken,
                        adjustParams = analyticManager.adjustParams,
                        distinctId = distinctId,
                    )

                // Success and failure each end in exactly one outcome: an emitted state or a
                // handled error.
                when (response) {
                    is Either.Value -> {
                        val sessionWithOtp = response.value
                        // The session already exists, so the registration still reports success
                        // when this call fails, but the failure is passed to the shared error
                        // handling.
                        val updateResult =
                            accountRepo.updateAccount(
                                identityType = _identityType.value,
                                identityNumber = _identityNumber.value,
                                dateOfBirth = formattedDateOfBirth(),
                            )
                        // A failed update is only reported through handleError and does not change
                        // the success flow that follows.
                        if (updateResult is Either.Failure) {
                            handleError(updateResult.error)
                        }
                        // Analytics switches to the new user before the screen receives the
                        // success state.
                        onRegistrationSuccess(sessionWithOtp.account, sessionWithOtp.distinctId)
                        _registerResults.emit(
                            RegisterAccountState(
                                success = true,
                                accountState = sessionWithOtp.state,
                            ),
                        )
                    }
                    is Either.Failure -> {
                        trackRegistrationFailure(
                            response.error,
                            phone,
                            trimmedAccountName,
                            trimmedEmail,
                        )
                        // Field-level errors are extracted only when the failure is an ApiError
                        // wrapping an AccountServiceError. Any other failure, or a null errors
                        // list, falls through to handleError.
                        val validationErrors =
                            (response.error as? DomainError.ApiError<*>)?.error
                                ?.let { it as? AccountServiceError }
                                ?.errors
                        if (validationErrors != null) {
                            _registerResults.emit(
                                RegisterAccountState(
                                    success = false,
                                    error = validationErrors,
                                ),
                            )
                        } else {
                            handleError(response.error)
                        }
                    }
                }
                setLoading(false)
            }
        }

        // Validates the raw text; validateForm checks the trimmed value instead, so surrounding
        // spaces can make the two disagree.
        fun onNameChanged(name: String) {
            accountName.value = name
            _nameValid.value = InputValidator.isValidFullName(name)
        }

        fun onEmailChanged(email: String) {
            this.email.value = email
            _emailValid.value = InputValidator.isValidEmail(email)
        }

        // Stores the raw text and recomputes the null/true/false state on every keystroke.
        fun onDateOfBirthChanged(dateOfBirth: String) {
            this.dateOfBirth.value = dateOfBirth
            _dateOfBirthValidState.value = validateDateOfBirth(dateOfBirth)
        }

        // The index follows the enum's declaration order, so an index outside that range throws.
        // Switching types clears the number, and switching to IC_NUMBER also clears the date,
        // which is not sent for that type.
        fun selectIdentityType(index: Int) {
            _identityType.value =
                UpdateAccountInput.IdentityTypeEnum.entries.toTypedArray()[index]
            _identityNumber.value = null
            if (_identityType.value == UpdateAccountInput.IdentityTypeEnum.IC_NUMBER) {
                dateOfBirth.value = null
            }
        }

        fun onIdentityNumberChanged(identityNumber: String) {
            _identityNumber.value = identityNumber
        }

        // Callers that omit groupType set it to Date. The validity flag feeds identityValidityFlow
        // directly.
        fun onFormatGroupChanged(
            isValid: Boolean,
            groupType: GroupType = GroupType.Date,
        ) {
            _formatGroup.value = groupType
            _identityValid.value = isValid
        }

        fun onDateOfBirthValidChanged(isValid: Boolean) {
            _dateOfBirthValid.value = isValid
        }

        fun onTermsCheckedChanged(checked: Boolean) {
            termsChecked.value = checked
        }

        // Email passes when valid, or when the optional-email flag is on and the trimmed email is
        // empty. For example, "  " with the flag on passes, while "abc" with the flag on fails.
        fun validateForm() {
            val isNameValid = InputValidator.isValidFullName(trimmedAccountName)
            val isEmailValid =
                InputValidator.isValidEmail(trimmedEmail) ||
                        (canSubmit.value && trimmedEmail.isEmpty())
            // Emission happens in a coroutine because shared-flow emit suspends.
            viewModelScope.launch {
                if (isNameValid && isEmailValid) {
                    _uiEvents.emit(RegisterValidation.Valid)
                } else {
                    _uiEvents.emit(RegisterValidation.Invalid(isNameValid, isEmailValid))
                }
            }
        }

        // Leaves guest mode and re-identifies analytics with the returned account and distinct id
        // before tracking the success event.
        private fun onRegistrationSuccess(
            account: Account,
            distinctId: String,
        ) {
            guestModeManager.disableGuestMode()

            analyticManager.switchUser(
                userId = account.accountId,
                userName = account.name,
                userEmail = account.email,
                userPhone = account.phone,
                distinctId = distinctId,
            )

            analyticManager.trackEventModel(
                AuthEvent.RegistrationFormSubmitSuccess(
                    account.phone,
                    account.name,
                    account.email,
                ),
            )
        }

        // Records the submitted phone, trimmed name, trimmed email and the error, not the server's
        // account data.
        private fun trackRegistrationFailure(
            error: DomainError,
            phone: String,
            name: String,
            email: String,
        ) {
            analyticManager.trackEventModel(
                AuthEvent.RegistrationFormSubmitFailure(
                    phone,
                    name,
                    email,
                    error,
                ),
            )
        }

        // Returns null while the text is too short to be a full dd/MM/yyyy date, so the field is
        // treated as incomplete rather than wrong.
        private fun validateDateOfBirth(input: String): Boolean? {
            if (input.length < 10) {
                return null
            }
            val dateFormat =
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply {
                    // Strict parsing rejects impossible dates: 31/02/2020 throws and yields false
                    // instead of rolling over into March.
                    isLenient = false
                }

            return try {
                dateFormat.parse(input)
                true
            } catch (e: ParseException) {
                false
            }
        }
    }
