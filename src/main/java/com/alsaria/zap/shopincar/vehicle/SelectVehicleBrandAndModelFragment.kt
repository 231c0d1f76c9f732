/*
 * Lets the user pick a vehicle brand and then a model on two screens of one Compose navigation
 * graph, hosted in a ComposeView, and returns the pair to the caller. Both screens get the same
 * fragment-scoped VehicleSearchViewModel, so the model screen sees what the brand screen recorded.
 * Each pair that selectionPairsFlow emits is posted as two fragment results on the activity's
 * fragment manager, and then that manager's back stack is popped.
 */
package com.alsaria.zap.shopincar.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.nullableArgument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lets the user pick a vehicle brand and then a model, and hands both back
 * to the caller as fragment results.
 */
class SelectVehicleBrandAndModelFragment :
    BaseScreenFragment() {

    /**
     * Scoped to this fragment, so one instance is shared by both destinations and survives
     * configuration changes.
     */
    private val viewModelLazy: Lazy<VehicleSearchViewModel> = viewModels<VehicleSearchViewModel>()

    private var vehicleType: VehicleType?
            by nullableArgument()

    override val viewModel: VehicleSearchViewModel
        get() = viewModelLazy.value

    @Composable
    fun NavHostContent() {
        val navController =
            rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "brands"
        ) {
            composable(route = "brands") {
                // Back goes through the activity's dispatcher instead of popping the graph
                // directly, so whichever callback is registered there handles it.
                SelectVehicleBrandsScreen(
                    onBack =
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    viewModel = viewModel,
                    onNavigateToModelScreen = {
                        navController.navigate("models")
                    }
                )
            }
            // Offsets are half the full width. With a 1080 px container, the model screen slides
            // in from x = 540 when pushed. On back it leaves toward 540, and its pop-enter starts
            // at -540. Each slide is combined with a fade.
            composable(route = "models",
                enterTransition = {
                    slideInHorizontally(
                        initialOffsetX = { it / 2 }
                    ) + fadeIn()
                },
                exitTransition = {
                    slideOutHorizontally(
                        targetOffsetX = { -it / 2 }
                    ) + fadeOut()
                },
                popEnterTransition = {
                    slideInHorizontally(
                        initialOffsetX = { -it / 2 }
                    ) + fadeIn()
                },
                popExitTransition = {
                    slideOutHorizontally(
                        targetOffsetX = { it / 2 }
                    ) + fadeOut()
                }
            ) {
                SelectVehicleModelScreen(
                    onBack =
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    viewModel = viewModel
                )
            }
        }
    }


    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is tied to the fragment's view lifecycle, so it is disposed in
        // onDestroyView and rebuilt with the next view, not when the view is detached.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                NavHostContent()
            }
        }
    }

    /**
     * flowWithLifecycle cancels upstream collection below STARTED and resumes it on restart. The
     * view's lifecycleScope ends everything when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once a model is chosen, post brand and model to the caller and close this screen.
        viewModel.selectionPairsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (model, brand) ->
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_selected_vehicle_brand",
                    bundleOf(
                        "bundle_key_selected_vehicle_brand" to brand
                    )
                )
                // Results are set on the activity's supportFragmentManager, so listeners must be
                // registered there under these request keys to receive them.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_selected_vehicle_model",
                    bundleOf(
                        "bundle_key_selected_vehicle_model" to model
                    )
                )

                // The pop is asynchronous and comes after both results are set, so both are posted
                // before the screen leaves.
                requireActivity().supportFragmentManager.popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    companion object {

        fun newInstance(vehicleType: VehicleType?): SelectVehicleBrandAndModelFragment =
            SelectVehicleBrandAndModelFragment()
                .apply {
                    // A null type becomes OTHERS, so newInstance(null) still stores a value.
                    this.vehicleType = vehicleType ?: VehicleType.OTHERS
                }

    }
}
