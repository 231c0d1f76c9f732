/*
 * Shows a searchable store list built with Compose and opens the catalogue when a store is chosen.
 * Text typed in the search field goes to the view model, which sends back the results the list
 * renders. After the view is created, the fragment asks the view model to load stores, then
 * listens for two kinds of event: a selected store leads to the catalogue, and a refresh event
 * opens the change-outlet dialog.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.cafemesra.unavailable.showChangeOutletDialog
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.AppTheme

class CafeMesraAllStoreListingFragment : BaseScreenFragment() {

    override val viewModel: CafeMesraStoreListingViewModel by viewModels<CafeMesraStoreListingViewModel>()

    private var subCategory by argument<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view and built again when the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the view lifecycle is below STARTED, and the list shows
                // the last value it received.
                val storeListState = viewModel.searchResults.collectAsStateWithLifecycle()
                // The field text is held here and survives configuration changes; each keystroke
                // updates it and also forwards it to the view model.
                val searchQuery = rememberSaveable { mutableStateOf("") }
                AppTheme {
                    AllStoreListingScreen(
                        stores = storeListState.value,
                        query = searchQuery.value,
                        onQueryChange = {
                            searchQuery.value = it
                            viewModel.updateSearchQuery(it)
                        },
                        onClose = { findNavController().popBackStack() },
                        onStoreSelected = viewModel::selectStore,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so stores are
        // loaded again each time.
        viewModel.loadStores()

        // flowWithLifecycle collects only while the view is at least STARTED, and collection stops
        // when the view is destroyed.
        viewModel.selectedStoreEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // navigateIfReachable is used because an event may arrive after navigation has already
                // left this destination.
                findNavController().navigateIfReachable(
                    CafeMesraAllStoreListingFragmentDirections
                    .actionCafeMesraAllStoreListingFragmentToCafeMesraCatalogueFragment()
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.refreshEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showChangeOutletDialog()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
