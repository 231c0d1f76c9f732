/*
 * Shows a searchable list of DuitNow banks in Compose and opens the chosen bank's web login page
 * through an ACTION_VIEW intent. onCreateView hosts a ComposeView that renders
 * BankWebLoginListScreen, which collects the view model's institutions and query flows and draws
 * one InstitutionItem row per institution. Typing and the clear button write back through
 * setQuery, and tapping a row calls openWebLogin. The view model is scoped to the navigation graph
 * rather than to this fragment, so the back handler set up in onViewCreated resets the query
 * before leaving.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.Intent
import extensions.hideKeyboardFromFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import my.setel.client.model.payments.DuitNowInstitutionDto
import app.theme.SetelTheme
import theme.appColors
import app.theme.scaleFontSize
import app.theme.note

class BankWebLoginListFragment : BaseScreenFragment() {

    /**
     * Scoped to the back stack entry of one_time_bank_transfer_graph, so the same instance is
     * shared by destinations in that graph that ask for it, and it survives after this fragment's
     * view is gone; a stale query would otherwise still be there on the next visit.
     */
    override val viewModel: BankWebLoginListViewModel by hiltNavGraphViewModels(R.id.one_time_bank_transfer_graph)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BankWebLoginListScreen() {
        // collectAsStateWithLifecycle collects only while the view lifecycle is at least STARTED,
        // and each emission recomposes the screen.
        val institutions by viewModel.institutions.collectAsStateWithLifecycle()
        val query by viewModel.query.collectAsStateWithLifecycle()
        SetelTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.background)
            ) {
                // The close icon goes through the activity's back dispatcher rather than popping
                // directly, so the handler registered in onViewCreated runs and clears the query.
                TopAppBar(
                    title = {
                        Text(stringResource(R.string.duitnow_search_your_bank))
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.appColors.background
                    )
                )
                HorizontalDivider(color = MaterialTheme.appColors.divider)
                // The field is controlled: its text comes from the query flow, so typed characters
                // appear only after setQuery updates that flow and it emits again.
                TextField(
                    value = query,
                    onValueChange = { viewModel.setQuery(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    placeholder = {
                        Text(stringResource(R.string.duitnow_search_your_bank))
                    },
                    leadingIcon = {
                        Image(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = null
                        )
                    },
                    trailingIcon = {
                        // The clear button is only shown while there is text to clear
                        if (query.isNotEmpty()) {
                            IconButton(
                                onClick = { viewModel.setQuery("") }
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_cross),
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.colors().copy(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                HorizontalDivider(color = MaterialTheme.appColors.divider)
                // union takes the larger inset on each side, so with a 48dp navigation bar and a
                // 300dp keyboard the bottom padding is 300dp and the last row can scroll above the
                // keyboard. Consuming the same insets keeps child layouts from padding for them a
                // second time.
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
                    // Rows are keyed by position, and each row carries its own divider, so a
                    // divider also follows the last institution.
                    items(institutions) {
                        InstitutionItem(it)
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = MaterialTheme.appColors.divider
                        )
                    }
                }
            }
        }
    }

    /**
     * Rows stay clickable whether or not the institution is active; inactivity only fades the logo
     * and name and adds a maintenance note.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun InstitutionItem(institution: DuitNowInstitutionDto) {
        // Inactive institutions are drawn faded
        val alpha = if (institution.isActive()) 1f else 0.5f
        // clickable comes before padding, so the whole padded row, not just its content, is the
        // touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { openWebLogin(institution) }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is loaded from logoUrl through Glide and faded with the same alpha as the
            // name.
            GlideImage(
                model = institution.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(alpha = alpha)
                    .size(40.dp)
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) lets the text column take the width left after the 40dp logo, both 16dp
            // spacers and the chevron, so long names wrap instead of pushing the chevron off
            // screen.
            Column(Modifier.weight(1f)) {
                Text(
                    text = institution.defaultName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(alpha = alpha),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp).scaleFontSize()
                )
                // The note itself is drawn at full opacity so it stays readable while the name
                // above it is faded.
                if (!institution.isActive()) {
                    Text(
                        text = stringResource(R.string.duitnow_scheduled_maintenance),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.typography.note()
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            Image(
                painter = painterResource(R.drawable.baseline_chevron_right_24),
                contentDescription = null
            )
        }
    }

    /**
     * The keyboard is hidden first so it is not left open when the user comes back from the
     * browser. A null webLoginUrl makes the tap do nothing.
     */
    private fun openWebLogin(institution: DuitNowInstitutionDto) {
        hideKeyboardFromFragment()
        institution.webLoginUrl?.let { url ->
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }.also { intent -> startActivity(intent) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's
            // own, since a fragment on the back stack can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BankWebLoginListScreen()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the query here matters because the graph-scoped view model outlives this
        // screen. The handler removes itself before dispatching again, so the same back press
        // reaches the next handler instead of re-entering this block.
        onBackPressed {
            viewModel.setQuery("")
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
