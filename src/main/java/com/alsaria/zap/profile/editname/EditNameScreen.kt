/*
 * The stateful EditNameScreen collects EditNameViewModel's flows and hands them to the stateless
 * EditNameScreenLayout as a NameFieldState plus NameFieldActions. The layout only draws what it is
 * given and sends edits and the Done tap back to the view model. Navigation and help stay with the
 * caller through onNavigateBack and onHelpClick. The back tap is wrapped in debounced before
 * onNavigateBack is called.
 */
package com.alsaria.zap.profile.editname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsaria.zap.R
import util.debounced

/**
 * The edit-name screen, as the edit-email screen beside it: the name field with its server error,
 * and the button that submits a changed name. The fragment seeds the field with the account's
 * name and handles the outcome.
 */
@Composable
fun EditNameScreen(
    onNavigateBack: () -> Unit,
    onHelpClick: () -> Unit,
    showHelpButton: Boolean,
    viewModel: EditNameViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. A null name is shown as an empty
    // field.
    val fullName by viewModel.fullNameState.collectAsStateWithLifecycle()
    val nameError by viewModel.nameError.collectAsStateWithLifecycle()
    // canUpdate starts at false, so Done stays disabled until the flow emits true.
    val canUpdate by viewModel.canUpdate.collectAsStateWithLifecycle(initialValue = false)

    // The layout gets only plain values and callbacks, so it can be drawn without a view model.
    // nameError travels into it as fullNameValidState.
    EditNameScreenLayout(
        state = NameFieldState(fullName.orEmpty(), nameError),
        actions = NameFieldActions(
            onFullNameChange = viewModel::onFullNameChanged,
            onUpdateClick = viewModel::submitUpdate,
        ),
        canSubmit = canUpdate,
        onNavigateBack = onNavigateBack,
        onHelpClick = onHelpClick,
        showHelpButton = showHelpButton,
    )
}

/**
 * TopAppBar is experimental in Material 3, so this opt-in is needed to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditNameScreenLayout(
    state: NameFieldState,
    actions: NameFieldActions,
    canSubmit: Boolean,
    onNavigateBack: () -> Unit,
    onHelpClick: () -> Unit,
    showHelpButton: Boolean,
) {
    // The Scaffold's innerPadding keeps the field clear of the top bar and the Done button.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.fh_edit_name_title)) },
                navigationIcon = {
                    IconButton(onClick = debounced { onNavigateBack() }, content = EditNameComposables.backIcon)
                },
                actions = {
                    if (showHelpButton) {
                        // The help button is shown only when showHelpButton is true, and its tap
                        // goes straight to onHelpClick.
                        TextButton(onClick = onHelpClick) { Text(text = stringResource(R.string.fh_help)) }
                    }
                },
            )
        },
        bottomBar = {
            Button(
                onClick = actions.onUpdateClick,
                enabled = canSubmit,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                // The button is enabled only when canSubmit is true, and its tap reaches
                // submitUpdate through NameFieldActions.
                Text(text = stringResource(R.string.btn_done))
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            // A server message about the name shows under the field until the next edit.
            OutlinedTextField(
                value = state.fullName,
                onValueChange = actions.onFullNameChange,
                label = { Text(text = stringResource(R.string.auth_full_name_hint)) },
                isError = state.fullNameValidState != null,
                supportingText = state.fullNameValidState?.let { error -> { Text(text = error) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Done),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
