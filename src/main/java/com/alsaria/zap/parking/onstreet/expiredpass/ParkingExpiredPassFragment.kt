/*
 * Shows a list of expired parking passes and moves the user on from them. Tapping a pass opens a
 * bottom sheet of monthly-pass actions for that session. Two fragment result listeners, both
 * reading a ParkingUserSession from the result bundle, either ask the view model for a receipt or
 * leave this screen for an on-street parking search. The view model's passes flow feeds the
 * adapter, and its events flow turns receipt destinations into navigation. Both flows are
 * collected only while the view lifecycle is at least started.
 */
package com.alsaria.zap.parking.onstreet.expiredpass

import android.os.Build
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentParkingExpiredPassBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.client.model.parking.streetparking.ParkingUserSession

class ParkingExpiredPassFragment : BaseScreenFragment(R.layout.fragment_parking_expired_pass) {
    private val binding by viewBinding(FragmentParkingExpiredPassBinding::bind)

    override val viewModel: ExpiredPassViewModel by viewModels()

    /**
     * Created once per fragment instance rather than per view, and reattached to each new
     * RecyclerView in onViewCreated. Its callback receives the tapped session.
     */
    private val adapter = ExpiredPassAdapter { openMonthlyPassActions(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so it is set up once per fragment
        // instance and not again on each view recreation.
        setFragmentResultListener("request_view_receipt") { _, bundle ->
            val session = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_session", ParkingUserSession::class.java)
            } else {
                bundle.getParcelable<Parcelable>("bundle_key_session") as? ParkingUserSession
            }

            // A null session passes a null reference id through to the view model.
            viewModel.submitReceipt(session?.latestReceiptRefId)
        }

        setFragmentResultListener("request_view_coverage_location") { _, bundle ->
            val session = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_session", ParkingUserSession::class.java)
            } else {
                bundle.getParcelable<Parcelable>("bundle_key_session") as? ParkingUserSession
            }
            // The master council name comes straight from the bundle, while council id and name
            // come from the session, so a null session leaves only those two null.
            val councilName = bundle.getString(
                "bundle_key_master_council_name",
            )

            // Inclusive pop: this screen is removed from the back stack along with anything above
            // it.
            findNavController().popBackStack(
                R.id.parkingExpiredPassFragment,
                true,
            )

            findNavController()
                .navigate(
                    ParkingExpiredPassFragmentDirections.actionParkingExpiredPassFragmentToSearchParkingOnStreetFragment(
                        location = viewModel.userLocation,
                        councilId = session?.councilId,
                        councilName = session?.councilName,
                        masterCouncilName = councilName,
                        source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
                    ),
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root is padded at the top for the status bar, and the list is padded at the bottom
        // for the navigation bar, so the last item can scroll clear of it.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.recyclerExpiredPass.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.header.getToolbar()?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Taps within 800 ms of the previous one are ignored, so a quick double tap opens the help
        // mini app only once.
        binding.header.getButtonText()?.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    val miniAppArgument = MiniAppArgument(
                        url = "https://help.example/",
                        // help page header title
                        title = getString(R.string.help_centre),
                    )

                    miniAppArgument.openMiniApp()
                }
            },
        )

        binding.recyclerExpiredPass.adapter = adapter

        // flowWithLifecycle stops collecting when the view drops below started and resumes later.
        // Launching in the view lifecycle scope cancels collection when the view is destroyed.
        viewModel.passes
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                adapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Any other ReceiptDestination is ignored here.
                when (it) {
                    is ReceiptDestination.SetelReceiptData -> {
                        // navigateIfReachable is used for receipt events, which can arrive after the
                        // destination has changed.
                        findNavController().navigateIfReachable(
                            NavGraphHomeDirections.actionGlobalReceiptFragment(it.data),
                        )
                    }

                    is ReceiptDestination.OnStreetParking -> {
                        findNavController().navigateIfReachable(
                            NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(
                                data = it.data,
                                referenceId = it.referenceId,
                            ),
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Navigates directly, without the reachability check used for receipt events, because it runs
     * straight from a list tap on this screen.
     */
    private fun openMonthlyPassActions(session: ParkingUserSession) {
        findNavController().navigate(
            ParkingExpiredPassFragmentDirections.actionParkingExpiredPassFragmentToMonthlyPassActionsBottomSheetDialogFragment(
                session = session,
            ),
        )
    }
}
