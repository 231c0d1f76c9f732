/*
 * Shows a searchable list of DuitNow institutions in a Compose screen hosted by a fragment, and
 * returns the one the user picks to the screen that opened it. The list and the search text come
 * as flows from a view model shared across the account selection navigation graph, and typing
 * writes the query back into that view model, so the rows shown are whatever its institutions flow
 * emits. Tapping an active row or its radio button hides the keyboard, posts the institution as a
 * fragment result, then pops this screen through the back dispatcher. Inactive rows are drawn at
 * half opacity with an unavailable caption and ignore taps.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import extensions.hideKeyboardFromFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.nullableArgument
import my.setel.client.model.payments.DuitNowInstitutionDto
import theme.appColors
import theme.AppTheme
import theme.appTypography
import theme.medium

/**
 * Builds its whole UI in Compose inside a ComposeView, so there is no XML layout and no view
 * binding to keep in step.
 */
class DuitNowInstitutionListFragment : BaseScreenFragment() {

    /**
     * Scoped to the R.id.accountSelectionScreenRoute navigation graph, so every destination in
     * that graph gets the same instance, and the query and list outlive this fragment while the
     * graph stays on the back stack.
     */
    override val viewModel: DuitNowViewModel2 by hiltNavGraphViewModels(R.id.accountSelectionScreenRoute)

    /**
     * Used only to decide which radio button is checked, by comparing bic values; when it is null
     * no row is checked.
     */
    private var selectedInstitution: DuitNowInstitutionDto? by nullableArgument()

    /**
     * Callers pass only institutions whose isActive() is true. The keyboard is hidden first so it
     * does not stay over the previous screen, and the result is set before the back press so it is
     * already waiting when the listener's destination starts again.
     */
    private fun selectActiveInstitution(institution: DuitNowInstitutionDto) {
        hideKeyboardFromFragment()
        // The request key "select_institution_action" and the bundle key "key_institution" must
        // match exactly what the listening fragment reads, or the pick is silently lost.
        setFragmentResult(
            "select_institution_action",
            bundleOf("key_institution" to institution)
        )
        // Going back through the dispatcher runs any registered back callbacks, just as the system
        // back button would.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * One row per institution: logo, name, an optional unavailable caption and a radio button.
     * Every part reads isActive() to pick either half or full alpha, and both tap targets check it
     * before selecting.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun InstitutionItem(institution: DuitNowInstitutionDto) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The row and the radio button share this guard, so tapping an inactive
                    // institution does nothing at all.
                    if (institution.isActive()) {
                        selectActiveInstitution(institution)
                    }
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Logo
            GlideImage(
                model = institution.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(alpha = if (!institution.isActive()) 0.5f else 1f)
                    .size(40.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The weight of 1f lets the name column take all the width left over, which keeps the
            // radio button pinned to the end of the row even for long names.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // Name
                Text(
                    text = institution.defaultName,
                    color = MaterialTheme.appColors.onSurface,
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp).medium(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(alpha = if (!institution.isActive()) 0.5f else 1f)
                )

                // Only inactive institutions get the second line, so active rows are one line tall
                // and inactive rows are two.
                if (!institution.isActive()) {
                    // Unavailable text
                    Text(
                        text = stringResource(R.string.duitnow_unavailable_txt),
                        style = appTypography.caption,
                        color = MaterialTheme.appColors.textSecondary,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The radio button after this spacer is checked when this row's bic equals the bic of
            // the argument institution. An inactive row can still show as checked if the argument
            // names it.
            Spacer(modifier = Modifier.width(16.dp))

            // Radio Button
            RadioButton(
                selected = institution.bic == selectedInstitution?.bic,
                onClick = {
                    if (institution.isActive()) {
                        // Same guard as the row click, so the radio button of an inactive
                        // institution never sends a result.
                        selectActiveInstitution(institution)
                    }
                },
                modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .graphicsLayer(alpha = if (!institution.isActive()) 0.5f else 1f),
                colors = RadioButtonDefaults.colors().copy(
                    unselectedColor = Color(0xFF98A6BA)
                ),
                interactionSource = remember { MutableInteractionSource() }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun InstitutionListScreen() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new emission recomposes the list.
        val institutions by viewModel.institutions.collectAsStateWithLifecycle()
        val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()

        // The inner AppTheme passes the system dark mode setting, so colours follow the device
        // theme.
        AppTheme(isSystemInDarkTheme()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.surface),
                horizontalAlignment = Alignment.Start
            ) {
                // The top bar's back icon uses the same dispatcher path as
                // selectActiveInstitution, but no result is set, so leaving this way keeps the
                // earlier choice.
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.duitnow_institution_title))
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.appColors.surface
                    )
                )

                Divider(
                    color = MaterialTheme.appColors.outline
                )

                // The field always shows the view model's query, so text typed here survives
                // recreating the view as long as the view model lives, and every keystroke goes
                // through setSearchQuery.
                TextField(
                    value = searchQuery,
                    onValueChange = { viewModel.setSearchQuery(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    placeholder = {
                        Text(text = stringResource(R.string.duitnow_institution_search_hint))
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null
                        )
                    },
                    singleLine = true,
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            // The clear button appears only while the query is not empty. Tapping
                            // it sets the query to an empty string, and the field and the list
                            // follow from the view model's new value.
                            IconButton(
                                onClick = {
                                    viewModel.setSearchQuery("")
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Clear,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    colors = TextFieldDefaults.colors().copy(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                Divider(
                    color = MaterialTheme.appColors.outline
                )

                // Keeps the last items clear of the navigation bar and the keyboard
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .consumeWindowInsets(WindowInsets.navigationBars.union(WindowInsets.ime)),
                    contentPadding = PaddingValues(
                        bottom = WindowInsets.navigationBars.union(WindowInsets.ime)
                            .asPaddingValues()
                            .calculateBottomPadding()
                    )
                ) {
                    // Each institution is followed by a divider inset 20dp on both sides,
                    // including after the last row.
                    items(institutions) { institution ->
                        InstitutionItem(institution)
                        Divider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = MaterialTheme.appColors.outline
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh ComposeView each time the fragment's view is created, so the composition is
     * rebuilt from the view model's current state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends, not when the window
        // detaches, so it does not outlive the view the fragment is replacing.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                InstitutionListScreen()
            }
        }
    }

    companion object
}
