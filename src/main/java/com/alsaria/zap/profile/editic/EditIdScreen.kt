/*
 * Renders and drives a screen for editing an identity number of IC, old IC or passport type.
 * EditIdScreen collects the type, number, format validity and group type from
 * IdentityNumberViewModel as lifecycle-aware state. It bundles them into EditIdUiState and
 * EditIdCallbacks for the stateless EditIdScreenLayout. Each keystroke passes through
 * onIdNumberValueChange, which filters the text and then sends IC numbers to handleIcInput for a
 * birth-date check and other types to handleOtherIdInput for a length check. Accepted text and
 * format validity go back to the view model, while length validity stays in screen-local state.
 */
package com.alsaria.zap.profile.editic

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorvobex.core.designsystem.component.SetelButton
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.dorvobex.core.designsystem.component.BaseTextField
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DropdownTextField
import com.dorvobex.core.designsystem.component.TextFieldComponents
import com.alsaria.zap.R
import com.alsaria.zap.utils.CardUtils
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.accounts.UpdateAccountInput
import theme.AppTheme
import theme.appColors
import util.debounced

@ExperimentalMaterial3Api
@Composable
fun EditIdScreen(
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onIdTypeClick: (Int?) -> Unit,
    viewModel: IdentityNumberViewModel = viewModel()
) {
    val idType by viewModel.getIdentityTypeState().collectAsStateWithLifecycle()
    // Null emissions are dropped and the empty string is the initial value, so the layout always
    // receives a non-null number.
    val identityNumber by viewModel.getIdentityNumberState().filterNotNull().collectAsStateWithLifecycle("")
    val isFormatValid by viewModel.getValidityState().collectAsStateWithLifecycle()
    val groupType by viewModel.getGroupTypeState().collectAsStateWithLifecycle()
    // Continue stays disabled until the view model emits, and while the number's length is not valid.
    val isContinueEnabled by viewModel.getSubmitEnabled().collectAsStateWithLifecycle(false)
    // Length validity is kept only in this composable and is not stored in the view model. It is
    // lost if the composable leaves composition and is rebuilt.
    val isLengthValid = remember { mutableStateOf(false) }

    // Rebuilt on every recomposition from the latest collected values. The layout therefore always
    // sees one consistent snapshot.
    val state = EditIdUiState(
        idType = idType,
        idNumber = identityNumber,
        isFormatValid = isFormatValid,
        groupType = groupType
    )

    // onIdTypeClick reports the index of the current type, or 0 when none is set, through
    // toIdTypeIndex.
    val callbacks = EditIdCallbacks(
        onIdNumberChange = { viewModel.setIdentityNumber(it) },
        onFormatChange = { isValid, groupType -> viewModel.setValidity(isValid, groupType) },
        onLengthValidChange = { isValid -> isLengthValid.value = isValid },
        onSubmit = { viewModel.submit() },
        onIdTypeClick = {
            onIdTypeClick(idType?.toIdTypeIndex())
        }
    )

    EditIdScreenLayout(
        state = state,
        callbacks = callbacks,
        isContinueEnabled = isContinueEnabled && isLengthValid.value,
        onBackClick = onBackClick,
        onHelpClick = onHelpClick
    )
}

/**
 * Stateless UI layout for EditIdScreen.
 */
@ExperimentalMaterial3Api
@Composable
private fun EditIdScreenLayout(
    state: EditIdUiState,
    callbacks: EditIdCallbacks,
    isContinueEnabled: Boolean,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    // With enter-always behaviour, the bar collapses as content scrolls up and reappears on any
    // scroll down. collapsedFraction runs from 0 to 1 and feeds the title lerp below.
    val scrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The title shrinks from the headline size to the title size as the app bar collapses.
    val titleFontSize = lerp(
        MaterialTheme.typography.headlineMedium.fontSize,
        MaterialTheme.typography.titleLarge.fontSize,
        scrollBehaviour.state.collapsedFraction
    )

    val context = LocalContext.current

    // The array order must match toIdTypeIndex, because the hint is picked by that index.
    val hintArray = context.resources.getStringArray(R.array.id_hints)

    val focusRequester = remember { FocusRequester() }

    // Keyed on idType, so the keyboard, transformation, max length and placeholder are rebuilt
    // only when the type changes.
    val idTypeConfig = remember(state.idType) {
        createFieldConfig(state.idType)
    }

    // A null type falls back to the first hint, the same index toIdTypeIndex gives for null.
    val hint = state.idType?.let { hintArray[it.toIdTypeIndex()] } ?: hintArray[0]

    // The dropdown shows the hint text and is rebuilt only when the hint changes.
    val idTypeFieldValue = remember(hint) {
        TextFieldValue(hint)
    }

    // Holds text together with cursor and selection. Edits write to this state directly, and
    // view-model changes copy into it through the effect below.
    val currentFieldValue = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Stays null until the first run of the idType effect. That effect can tell a real type change
    // apart from the first composition only through this value.
    val previousIdType = remember { mutableStateOf<UpdateAccountInput.IdentityTypeEnum?>(null) }

    // Runs only when the view model's number differs from the field, for example a value loaded
    // from outside. It places the cursor at the end and recomputes length validity by type. For
    // example, a passport number of 7 characters falls in 5..15, so it is valid.
    LaunchedEffect(state.idNumber) {
        if (currentFieldValue.value.text != state.idNumber) {
            currentFieldValue.value = TextFieldValue(state.idNumber, TextRange(state.idNumber.length))
            if (state.idNumber.isNotEmpty() && state.idType != null) {
                val isValid = when (state.idType) {
                    UpdateAccountInput.IdentityTypeEnum.IC_NUMBER -> state.idNumber.length == 12
                    UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER -> state.idNumber.length in 5..8
                    UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER -> state.idNumber.length in 5..15
                }
                callbacks.onLengthValidChange(isValid)
            }
        }
    }

    // On the first run, previous is null, so nothing is reset. On any later change, including a
    // change to null, the field and the view-model number are cleared. Format is reset to valid
    // with the Date group, and Continue is disabled through length validity.
    LaunchedEffect(state.idType) {
        if (previousIdType.value != null && previousIdType.value != state.idType) {
            currentFieldValue.value = TextFieldValue("")
            callbacks.onIdNumberChange("")
            callbacks.onFormatChange(true, CardUtils.FormatGroup.GroupType.Date)
            callbacks.onLengthValidChange(false)
        }
        previousIdType.value = state.idType
    }

    // Gives an empty string when the format is valid, which shows as no error.
    val formatError = formatErrorMessage(state.isFormatValid, state.groupType, context)

    AppTheme {
        Scaffold(
            modifier = Modifier
                .nestedScroll(scrollBehaviour.nestedScrollConnection),
            topBar = {
                val colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = MaterialTheme.appColors.background,
                    scrolledContainerColor = MaterialTheme.appColors.background,
                )
                MediumTopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.edit_id_screen_title),
                            fontSize = titleFontSize,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = debounced { onBackClick() }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        SetelTextButton(stringResource(R.string.label_help), onHelpClick)
                    },
                    colors = colors,
                    scrollBehavior = scrollBehaviour,
                )
            },
            bottomBar = {
                SetelButton(
                    onClick = callbacks.onSubmit,
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.StickyBottom,
                    enabled = isContinueEnabled,
                    text = stringResource(id = R.string.button_continue),
                )
            }

        ) { padding ->
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.background)
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp)
                    .padding(padding),
                horizontalAlignment = Alignment.Start,
            ) {
                // The value-change lambda does nothing, so the dropdown text only changes through
                // the hint. Taps open type selection and are debounced.
                DropdownTextField(
                    idTypeFieldValue,
                    {},
                    TextFieldComponents(stringResource(R.string.your_identity_number)),
                    Modifier.fillMaxWidth(),
                    onClick = debounced { callbacks.onIdTypeClick() }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The field only changes when onIdNumberValueChange calls updateField. Input the
                // handlers reject leaves the previous value on screen.
                BaseTextField(
                    currentFieldValue.value,
                    { newValue ->
                        onIdNumberValueChange(state, idTypeConfig, callbacks, currentFieldValue, newValue)
                    },
                    TextFieldComponents(
                        hint.uppercase(),
                        placeholder = stringResource(idTypeConfig.placeholderResId),
                        errorText = formatError
                    ),
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    keyboardOptions =
                    KeyboardOptions(
                        keyboardType = idTypeConfig.keyboardType,
                        imeAction = ImeAction.Done,
                    ),
                    visualTransformation = idTypeConfig.visualTransformation,
                )
            }
        }
    }
}

/**
 * Routes one edit: the text is filtered first, then IC input goes to the date-aware handler and
 * every other type goes to the length handler.
 */
private fun onIdNumberValueChange(
    state: EditIdUiState,
    idTypeConfig: IdTypeConfig,
    callbacks: EditIdCallbacks,
    fieldValueState: MutableState<TextFieldValue>,
    newValue: TextFieldValue
) {
    val filteredText = filterInput(newValue.text, state.idType, idTypeConfig.maxLength)
    // Keeps the new cursor and selection from newValue but swaps in the filtered text. The same
    // text is then sent to the view model.
    val updateField: (String) -> Unit = { text ->
        fieldValueState.value = newValue.copy(text = text)
        callbacks.onIdNumberChange(text)
    }
    if (state.idType == UpdateAccountInput.IdentityTypeEnum.IC_NUMBER) {
        handleIcInput(filteredText, state.isFormatValid, updateField, callbacks.onLengthValidChange, callbacks.onFormatChange)
        return
    }
    handleOtherIdInput(filteredText, state.idType, idTypeConfig.maxLength, updateField, callbacks.onLengthValidChange)
}

/**
 * IC keeps digits only, old IC and passport keep letters and digits, and a null type only
 * truncates. For example, an IC input of "90-01-23" becomes "900123".
 */
private fun filterInput(
    inputText: String,
    idType: UpdateAccountInput.IdentityTypeEnum?,
    maxLength: Int
): String = when (idType) {
    UpdateAccountInput.IdentityTypeEnum.IC_NUMBER -> inputText.filter { it.isDigit() }.take(maxLength)
    UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER,
    UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER -> inputText.filter { it.isLetterOrDigit() }.take(maxLength)
    else -> inputText.take(maxLength)
}

/**
 * Maps the group type to a message: NumbersOnly gives the max-10 message, and any other group
 * gives the old-ID format message.
 */
private fun formatErrorMessage(
    isFormatValid: Boolean,
    formatErrorType: CardUtils.FormatGroup.GroupType,
    context: Context
): String {
    if (!isFormatValid) {
        return when (formatErrorType) {
            CardUtils.FormatGroup.GroupType.NumbersOnly -> {
                context.getString(R.string.error_enter_max_10)
            }
            else -> {
                context.getString(R.string.error_old_id_format)
            }
        }
    }
    return ""
}

/**
 * Lengths per type: IC 12, old IC 8, passport 15. A null type gets IC-like settings without digit
 * grouping.
 */
private fun createFieldConfig(idType: UpdateAccountInput.IdentityTypeEnum?): IdTypeConfig = when (idType) {
    UpdateAccountInput.IdentityTypeEnum.IC_NUMBER ->
        IdTypeConfig(KeyboardType.Number, DigitGroupingVisualTransformation(), 12, R.string.hint_enter_id_number)
    UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER ->
        IdTypeConfig(KeyboardType.Text, VisualTransformation.None, 8, R.string.hint_enter_id_number)
    UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER ->
        IdTypeConfig(KeyboardType.Text, VisualTransformation.None, 15, R.string.hint_enter_passport_number)
    else ->
        IdTypeConfig(KeyboardType.Number, VisualTransformation.None, 12, R.string.hint_enter_id_number)
}

/**
 * && binds tighter than ||, so century years count only when divisible by 400. For example, 1900
 * gives false and 2000 gives true.
 */
private fun isLeapYear(year: Int): Boolean =
    year % 4 == 0 && year % 100 != 0 || year % 400 == 0

// Checks a YYMMDD date; two-digit years below 50 are taken as 20xx, the rest as 19xx.
private fun isValidDate(yymmdd: String): Boolean {
    // Rejects anything that is not exactly six characters or contains a non-digit before any
    // parsing.
    if (yymmdd.length != 6) return false
    if (!yymmdd.all { it.isDigit() }) return false
    return try {
        // The year is widened to four digits only in the February branch, the only place a leap
        // year matters.
        var year = yymmdd.substring(0, 2).toInt()
        val month = yymmdd.substring(2, 4).toInt()
        val day = yymmdd.substring(4, 6).toInt()
        if (month < 1 || month > 12) return false
        val maxDay = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> {
                // For example, "000229" gives year 0, which becomes 2000, a leap year, so day 29
                // is allowed. "900229" gives 1990, where the limit is 28, so it is rejected.
                year += if (year < 50) 2000 else 1900
                if (isLeapYear(year)) 29 else 28
            }
            4, 6, 9, 11 -> 30
            else -> return false
        }
        day in 1..maxDay
    } catch (e: Exception) {
        false
    }
}

/**
 * Maps ordinals 0, 1 and 2 to themselves and null or any other ordinal to 0. The result indexes
 * the hint array and is passed to onIdTypeClick.
 */
private fun UpdateAccountInput.IdentityTypeEnum?.toIdTypeIndex(): Int = when (this?.ordinal) {
    0 -> 0
    1 -> 1
    2 -> 2
    else -> 0
}

private fun handleOtherIdInput(
    filteredText: String,
    idType: UpdateAccountInput.IdentityTypeEnum?,
    maxLength: Int,
    onUpdateField: (String) -> Unit,
    onSetLengthValid: (Boolean) -> Unit
) {
    // Filtered text is already cut to maxLength by filterInput, so accepted input always updates
    // the field. Validity then depends on the per-type range: old IC 5..8, passport 5..15,
    // otherwise false.
    if (filteredText.length <= maxLength) {
        onUpdateField(filteredText)
        val isLengthValid = when (idType) {
            UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER -> filteredText.length in 5..8
            UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER -> filteredText.length in 5..15
            else -> false
        }
        onSetLengthValid(isLengthValid)
    }
}

// The first six digits of an IC number are the birth date; the rest may only be typed once that date is valid.
private fun handleIcInput(
    filteredText: String,
    isFormatValid: Boolean,
    onUpdateField: (String) -> Unit,
    onSetLengthValid: (Boolean) -> Unit,
    onSetFormatValid: (Boolean, CardUtils.FormatGroup.GroupType) -> Unit
) {
    // Up to six digits are always accepted, but length stays invalid. At exactly six, the date
    // decides format validity. For example, "900230" is invalid because February 1990 has only 28
    // days.
    if (filteredText.length <= 6) {
        onUpdateField(filteredText)
        onSetLengthValid(false)
        if (filteredText.length == 6) {
            onSetFormatValid(isValidDate(filteredText), CardUtils.FormatGroup.GroupType.Date)
            return
        }
        // Shortening below six digits after an invalid date clears the error. This lets the user
        // retype the date.
        if (!isFormatValid) {
            onSetFormatValid(true, CardUtils.FormatGroup.GroupType.Date)
            return
        }
    } else if (isFormatValid) {
        onUpdateField(filteredText)
        onSetLengthValid(filteredText.length == 12)
    }
}
