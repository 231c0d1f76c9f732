package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailViewModel
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.hasBackStackEntry
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.viewBinding
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.NextPassAvailableDates
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Monthly pass detail screen. It shares ParkingDetailViewModel with the parking detail screen:
 * both argument sets carry the same street parking keys that the view model reads. Its view model
 * and arguments come through this package's suppliers, its views through ViewBindingFunction, and
 * its clicks, PIN and top-up steps through this package's listeners and coroutines.
 */
class ParkingMonthlyPassDetailFragment : BaseScreenFragment(R.layout.fragment_add_parking_monthly_pass_detail) {

    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerSupplier(FragmentSupplier(this)))

    public override val viewModel: ParkingDetailViewModel by createViewModelLazy(
        ParkingDetailViewModel::class,
        ViewModelStoreSupplier(owner),
        CreationExtrasSupplier(null, owner),
        ViewModelFactorySupplier(this, owner),
    )

    private val navArgs by NavArgsLazy(ParkingMonthlyPassDetailFragmentArgs::class, ArgumentsProvider(this))

    private val binding by viewBinding(ViewBindingFunction)

    /**
     * The JSON argument takes precedence; the parcelable argument is the fallback.
     */
    private val streetParkingData: StreetParkingData by lazy {
        navArgs.streetParkingDataString
            ?.let { Gson().fromJson(it, StreetParkingData::class.java) }
            ?: navArgs.streetParkingData!!
    }

    private val pinInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch { PinResultCoroutine(result, this@ParkingMonthlyPassDetailFragment)() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent by the start date sheet that SelectStartDateClickListener opens.
        setFragmentResultListener("request_key_select_start_date") { _, bundle ->
            viewModel.selectNextPassDate(
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bundle_key_start_date", NextPassAvailableDates::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<NextPassAvailableDates>("bundle_key_start_date")
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val council = streetParkingData.council
        binding.textLocation.text = streetParkingData.name ?: council?.councilName
        binding.textLocation.setOnClickListener(SearchLocationClickListener(800L, this, council))
        binding.textAddVehicle.setOnClickListener(SaveVehicleClickListener(800L, this))
        binding.textStartDate.setOnClickListener(SelectStartDateClickListener(800L, this))
        binding.textHelp.setOnClickListener(HelpLinkClickListener(800L, this))
        binding.buttonRefresh.setOnClickListener(RefreshClickListener(800L, this))
        // Without a PIN the view model asks for one (errorMessage), and PinResultCoroutine pays.
        binding.buttonPay.setOnDebouncedClickListener { viewModel.payMonthlyPass() }
        council?.logoUrl?.let { url ->
            Glide.with(binding.imageBackground).load(url)
                .listener(BackgroundImageRequestListener(binding.imageBackground, this))
                .into(binding.imageBackground)
        }

        viewModel.selectedVehicle.filterNotNull().collectWithView {
            binding.textVehicleNumber.text = it.vehicleNumber
            viewModel.refreshNextPass()
        }
        viewModel.validityPeriod.collectWithView { period ->
            binding.textStartDate.text = listOfNotNull(period.startTime, period.endTime)
                .joinToString(" - ") { DateUtils2.parseTimestamp(it)?.formatDateOnly(includeYear = true) ?: it }
        }
        viewModel.isBuyNextPassVisible.collectWithView { binding.buttonPay.isVisible = it }
        val topupProgress = TopupProgressCollector(binding.currentWalletBottomView)
        viewModel.isPendingTopup.collectWithView { topupProgress(it) }
        viewModel.insufficientBalanceEvent.collectWithView(::showInsufficientBalanceDialog)
        viewModel.topupCardAction.collectWithView { navigationListener.homeNavigationListener.showTopupCard3DS(it) }
        viewModel.errorMessage.collectWithView {
            pinInputLauncher.launch(PinInputActivity.newIntent(requireContext(), PinInputArgument.ParkingInputPin))
        }
        viewModel.parkingSession.filterNotNull().collectWithView { navigateToSetupPage() }
        viewModel.errorEvent.collectWithView {
            findNavController().tryNavigate(
                ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToParkingPaymentFailedFragment(
                    errorMessage = it.errorMessage.orEmpty(),
                    errorCode = it.errorCode,
                    source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING_MONTHLY_PASS,
                )
            )
        }
    }

    internal fun getStreetParkingDataOf(): StreetParkingData = streetParkingData

    internal fun getNavArgsFor(): ParkingMonthlyPassDetailFragmentArgs = navArgs

    internal fun refresh() {
        viewModel.fetchVehicles()
    }

    /**
     * Opens the top-up screen for the shortfall, with the data handed back on cancel.
     */
    internal fun handleInsufficientBalance(insufficientBalanceData: InsufficientBalanceData) {
        findNavController().tryNavigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                insufficientBalanceData.inputAmount,
                BigDecimal.ZERO,
                TopupSource.PARKING_INSUFFICIENT_BALANCE,
                insufficientBalanceData,
                "REQUEST_KEY_CANCEL_TOP_UPParkingMonthlyPassDetailFragment"
            )
        )
    }

    /** The dialog's top-up goes through PaymentSubmitCoroutine, as on the parking detail screen. */
    private fun showInsufficientBalanceDialog(data: InsufficientBalanceData) {
        val method = data.paymentMethod
        FuelInsufficientBalanceDialogFragment.newInstance(
            source = when {
                data.isCardMaintenance -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
                method?.isCreditCard() == true -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
                else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
            },
            amount = data.inputAmount,
            cardType = method?.getCardScheme(),
            cardLastFour = method?.cardLastFour,
        ).setAmountCallback {
            lifecycleScope.launch { PaymentSubmitCoroutine(method, data, this@ParkingMonthlyPassDetailFragment)() }
        }.show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    /** A bought pass is listed on the setup page, which is popped back to when it stands below. */
    private fun navigateToSetupPage() {
        if (findNavController().hasBackStackEntry(R.id.parkingOnStreetSetupPageFragment)) {
            findNavController().popBackStack(R.id.parkingOnStreetSetupPageFragment, false)
        } else {
            findNavController().tryNavigate(
                ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToParkingOnStreetSetupPageFragment(
                    ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
                )
            )
        }
    }

    private fun <T> Flow<T>.collectWithView(action: suspend (T) -> Unit) {
        flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(action)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
