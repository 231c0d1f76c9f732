/*
 * Shows a form for changing the user's email and wires it to EditEmailViewModel. EditMailScreen
 * collects the view model's email, validity, server error and submit flows as lifecycle-aware
 * state and passes them, with callbacks into the view model, to a private layout. The layout keeps
 * its own TextFieldValue so the caret and selection survive recomposition, copying in the view
 * model's email only when the text differs. Each keystroke goes back to the view model through
 * setEmail, and the Done button calls saveEmail and is enabled only when canSubmit allows it.
 */
package com.alsaria.zap.profile.editemail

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorvobex.core.designsystem.component.SetelButton
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.dorvobex.core.designsystem.component.BaseTextField
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.TextFieldComponents
import com.dorvobex.core.designsystem.component.NoticeBanner
import com.dorvobex.core.designsystem.component.NoticeType
import com.alsaria.zap.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import theme.AppTheme
import theme.appColors
import util.debounced

/**
 * Each initialValue below applies until the matching flow emits: an empty email, a valid state, no
 * server error and a disabled Done button. Because of this, the first frame shows no error and
 * cannot submit.
 */
@Composable
fun EditMailScreen(
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    viewModel: EditEmailViewModel = viewModel(),
    requestFocus: Boolean = false,
) {
    // Null emissions are dropped, so a null email in the view model keeps the last shown text
    // instead of clearing the field.
    val email by viewModel.emailFlow.filterNotNull().collectAsStateWithLifecycle(initialValue = "")
    val emailValidState by viewModel.validFlow.collectAsStateWithLifecycle(initialValue = true)
    // A non-null value is a server-side error message and takes priority over the local validity
    // check when the error text is built.
    val serverEmailValidState by viewModel.errorFlow.collectAsStateWithLifecycle(initialValue = null)
    val updateEnabled by viewModel.canSubmit.collectAsStateWithLifecycle(initialValue = false)

    EditMailScreenLayout(
        state = EmailFieldState(email, emailValidState, serverEmailValidState),
        actions =
            EmailFieldActions(
                onEmailChange = { viewModel.setEmail(it) },
                onUpdateClick = { viewModel.saveEmail() },
            ),
        canSubmit = updateEnabled,
        onBackClick = onBackClick,
        onHelpClick = onHelpClick,
        requestFocus = requestFocus,
    )
}

/**
 * The actions and state are passed in rather than read from the view model, so this layout depends
 * only on plain values and lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditMailScreenLayout(
    state: EmailFieldState,
    actions: EmailFieldActions,
    canSubmit: Boolean,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    requestFocus: Boolean = false,
) {
    // exitUntilCollapsed lets the medium app bar shrink as the content scrolls up and grow again
    // only when the content returns to its top. nestedScroll on the Scaffold below feeds it the
    // scroll events.
    val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // Runs from 0 (fully expanded) to 1 (fully collapsed) and is read during composition, so the
    // title recomposes as it changes.
    val collapsedFraction = topAppBarScrollBehavior.state.collapsedFraction

    // Title shrinks from the headline size to the title size as the app bar collapses.
    val collapsedFontSize = MaterialTheme.typography.titleLarge.fontSize
    // For example, with sizes of 28sp and 22sp and a collapsed fraction of 0.5, lerp gives 25sp.
    val titleFontSize = lerp(MaterialTheme.typography.headlineMedium.fontSize, collapsedFontSize, collapsedFraction)

    // Remembered so the same requester stays attached to the text field across recompositions. The
    // focus effect below uses it.
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Local copy of the field value, including the selection, which the state's plain email string
    // cannot hold.
    var emailField by remember {
        mutableStateOf(TextFieldValue(text = ""))
    }
    // Stays false until the first keystroke, so an invalid email loaded from the view model is not
    // flagged before the user types.
    var hasUserEdited by remember { mutableStateOf(false) }

    // Keeps the field in sync with the email coming from the state, caret at the end.
    LaunchedEffect(state.email) {
        // When the user types, the new text is already in emailField. If the view model sends back
        // the same string, this check fails and the user's caret position is kept. Only a
        // different string replaces the value and moves the caret to the end.
        if (emailField.text != state.email) {
            emailField = TextFieldValue(
                text = state.email,
                selection = TextRange(state.email.length),
            )
        }
    }

    AppTheme {
        Scaffold(
            modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
            topBar = {
                val topBarColors =
                    TopAppBarDefaults.topAppBarColors().copy(
                        containerColor = MaterialTheme.appColors.background,
                        scrolledContainerColor = MaterialTheme.appColors.background,
                    )

                MediumTopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.fh_edit_email_title),
                            fontSize = titleFontSize,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = debounced { onBackClick() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        SetelTextButton(
                            text = stringResource(R.string.fh_help),
                            onClick = onHelpClick,
                        )
                    },
                    colors = topBarColors,
                    scrollBehavior = topAppBarScrollBehavior,
                )
            },
            bottomBar = {
                SetelButton(
                    text = stringResource(R.string.btn_done),
                    onClick = actions.onUpdateClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSubmit,
                    type = ButtonType.StickyBottom,
                )
            },
        ) { innerPadding ->
            // Short delays let the field attach before focusing and showing the keyboard.
            LaunchedEffect(requestFocus) {
                // Keyed on requestFocus, this runs on first composition and whenever the flag
                // changes. A false value does nothing. The keyboard controller may be null, in
                // which case only focus is requested.
                if (requestFocus) {
                    delay(50)
                    focusRequester.requestFocus()
                    delay(50)
                    softwareKeyboardController?.show()
                }
            }

            // The background is applied before any padding, so it fills the whole area. The
            // Scaffold's innerPadding is added last, on top of the 20dp sides and 16dp top, to
            // keep the field clear of the app bar and the bottom button.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.appColors.background)
                        .padding(horizontal = 20.dp)
                        .padding(top = 16.dp)
                        .padding(innerPadding),
            ) {
                // An empty string means no error is shown.
                val emailError =
                    when {
                        // Checked first, so a server error hides the local invalid-format message
                        // even after the user has edited.
                        state.serverEmailValidState != null -> {
                            val serverEmailValidState = state.serverEmailValidState

                            // The server text is shown as is, with only its first character turned
                            // to title case; for example, "invalid" becomes "Invalid".
                            serverEmailValidState.replaceFirstChar { it.titlecaseChar() }
                        }

                        // Both conditions are needed: the format error appears only after a
                        // keystroke and only while validFlow reports the email as invalid.
                        hasUserEdited && !state.emailValidState -> {
                            stringResource(R.string.fh_error_invalid_email)
                        }

                        else -> ""
                    }

                // onValueChange marks the field as edited and stores the full value, selection
                // included, before passing just the text to the view model. This keeps the local
                // value ahead of the view model, so the sync effect above sees matching text.
                BaseTextField(
                    value = emailField,
                    onValueChange = { newValue ->
                        hasUserEdited = true
                        emailField = newValue
                        actions.onEmailChange(newValue.text)
                    },
                    textFieldComponents =
                        TextFieldComponents(
                            label = stringResource(R.string.fh_email),
                            helpText = stringResource(R.string.fh_login_email_hint),
                            errorText = emailError,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done,
                        ),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Always shown under the field, whatever the field's state or whether it has an
                // error.
                NoticeBanner(
                    type = NoticeType.Info,
                    message = stringResource(R.string.fh_email_confirmation),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
