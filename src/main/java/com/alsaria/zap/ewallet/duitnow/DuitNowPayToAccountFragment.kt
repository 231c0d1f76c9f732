/*
 * Draws the screen in Compose inside a ComposeView. A Scaffold holds the top bar, the bottom bar
 * and a snackbar host around a scrolling body. The body has a fixed-height header with the account
 * number from the navigation arguments and a card with instructions that contain that number. The
 * card's copy button puts the instructions on the clipboard and then shows a snackbar. The
 * companion's composables take the fragment so they can read its arguments and navigate: back from
 * the top bar, and on to the bank web login list from the bottom button.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import app.theme.SetelTheme
import app.theme.setelColorScheme
import kotlinx.coroutines.launch

/**
 * Shows the account number that a DuitNow transfer from any bank tops the wallet up through, with
 * the copyable instructions, and leads to the list of banks that can be linked by web login.
 */
class DuitNowPayToAccountFragment : BaseFragment() {

    /**
     * The arguments are read from the fragment's arguments bundle on first use. accountNumber is
     * needed both for the instructions and for the header.
     */
    private val args: DuitNowPayToAccountFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window. A fragment kept on the back stack therefore builds
            // a fresh composition when its view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SetelTheme {
                    PayToAccountScreen()
                }
            }
        }
    }

    @Composable
    private fun PayToAccountScreen() {
        // remember keeps one SnackbarHostState across recompositions. The same state is used by
        // the snackbar host and by the copy button.
        val snackbarHostState = remember { SnackbarHostState() }
        // The text is formatted with the account number, and the same string is both shown in the
        // card and copied. What the user copies is therefore exactly what they read.
        val instructions = stringResource(R.string.duitnow_pay_to_account_instructions, args.accountNumber)
        Scaffold(
            topBar = { FirstSectionContent(this).renderSection() },
            bottomBar = { SecondSectionContent(this).renderSecondSection() },
            snackbarHost = { SnackbarHostContent(snackbarHostState).renderSnackbarHost() },
        ) { padding ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // There are two references, one for the header and one for the card. The card's
                // constraints are given relative to the header's reference.
                val (top, bottom) = createRefs()
                // The header is fixed at 336 dp tall and filled with the header colour.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(336.dp)
                        .background(MaterialTheme.setelColorScheme.headerBackground)
                        .constrainAs(top) { FillParentConstraints.applyFillConstraints(this) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    composeHeader(this@DuitNowPayToAccountFragment)
                }
                // The card sits 8 dp in from the sides and bottom, and its top is placed through
                // the header's reference.
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                        .constrainAs(bottom) { MarginConstraints(top).applyMarginConstraints(this) },
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.setelColorScheme.cardBackgroundColor,
                    ),
                ) {
                    // The scope belongs to this composition. The snackbar is shown from a
                    // coroutine in it and is cancelled if the card leaves the composition.
                    val scope = rememberCoroutineScope()
                    CardContent(this@DuitNowPayToAccountFragment, instructions).run { renderCardContent() }
                    // The text is copied first and the snackbar is launched afterwards, so the
                    // snackbar appears only after the clipboard has been set.
                    TextButton(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        onClick = {
                            copyToClipboard(instructions)
                            scope.launch {
                                ShowSuccessSnackbarAction(snackbarHostState, this@DuitNowPayToAccountFragment).invoke()
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.duitnow_pay_to_account_copy))
                    }
                }
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // The system clipboard service is looked up from the fragment's context, so this must run
        // while the fragment is attached.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the screen title. The pasted text is only the instructions.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.duitnow_pay_to_account_title), text))
    }

    companion object {
        /**
         * openHelpFromAppBar opens this address.
         */
        private const val HELP_URL = "https://help.wallet.example/topics/duitnow_pay_to_account"

        /**
         * TopAppBar is marked experimental in Material3, so its use has to be opted into.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun composeTopBar(fragment: DuitNowPayToAccountFragment) {
            // Every colour of the bar is taken from the header colours, so the bar matches the
            // header below it.
            TopAppBar(
                title = { Text(text = stringResource(R.string.duitnow_pay_to_account_title)) },
                navigationIcon = {
                    IconButton(onClick = { fragment.findNavController().navigateUp() }) {
                        // With contentDescription null, accessibility services do not announce the
                        // icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_duitnow_arrow),
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    IconButton(onClick = FragmentActionCallback(fragment)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_help),
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.setelColorScheme.headerBackground,
                    titleContentColor = MaterialTheme.setelColorScheme.onHeader,
                    navigationIconContentColor = MaterialTheme.setelColorScheme.onHeader,
                    actionIconContentColor = MaterialTheme.setelColorScheme.onHeader,
                ),
            )
        }

        /**
         * The account number that the wallet receives DuitNow transfers on.
         */
        @Composable
        fun composeHeader(fragment: DuitNowPayToAccountFragment) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.duitnow_pay_to_account_number_label),
                color = MaterialTheme.setelColorScheme.onHeader,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The account number uses the larger headline style beneath its label.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = fragment.args.accountNumber,
                color = MaterialTheme.setelColorScheme.onHeader,
                style = MaterialTheme.typography.headlineSmall,
            )
        }

        @Composable
        fun composeInstructions(fragment: DuitNowPayToAccountFragment, instructions: String) {
            // The instructions are shown with 16 dp padding on every side.
            Text(
                modifier = Modifier.padding(16.dp),
                text = instructions,
                color = MaterialTheme.setelColorScheme.textColorBlack,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        /**
         * Leads to the banks that can be linked by web login.
         */
        @Composable
        fun composeBottomBar(fragment: DuitNowPayToAccountFragment) {
            // The button fills the width and moves to the bank web login list through the
            // generated navigation action.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = {
                    fragment.findNavController().navigate(
                        DuitNowPayToAccountFragmentDirections.actionDuitNowPayToAccountFragmentToBankWebLoginListFragment(),
                    )
                },
            ) {
                // The icon and the label are centred vertically in one row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    DuitNowPayToAccountComposables.payToAccountIcon()
                    DuitNowPayToAccountComposables.payToAccountTextButton(this)
                }
            }
        }

        /**
         * Opens HELP_URL in a custom tab on the fragment's activity. requireActivity throws if the
         * fragment is not attached.
         */
        fun openHelpFromAppBar(fragment: DuitNowPayToAccountFragment) {
            CustomTabsHelper.openUrl(fragment.requireActivity(), HELP_URL)
        }
    }
}
