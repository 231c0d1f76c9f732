package com.alsaria.zap.parking.offstreet.qrparking

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.databinding.FragmentQrParkingReceiptBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The receipt of a QR parking payment made from the pay tab: the payment event comes in as the
 * navigation argument (the view model reads the same key from its saved state).
 */
class QRParkingReceiptFragment : BaseScreenFragment(R.layout.fragment_qr_parking_receipt) {

    private val binding by viewBinding(FragmentQrParkingReceiptBinding::bind)
    private val args: QRParkingReceiptFragmentArgs by navArgs()
    override val viewModel: QRParkingReceiptDetailViewModel by viewModels()

    // The downloaded PDF is written where the user chooses to save it.
    private val createDocument =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            runCatching { requireContext().contentResolver.openFileDescriptor(uri, "w") }.getOrNull()
                ?.let { viewModel.saveReceiptFile(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val event = args.responsePaymentEvent

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.amountText.text = event.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        binding.textDate.text = event.createdAt?.formatDateTime(withSeconds = true)

        viewModel.transactionIdState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.textReferenceId.text = it ?: event.id }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonViewReceipt.setOnDebouncedClickListener {
            val orderId = viewModel.transactionIdState.value ?: event.id ?: return@setOnDebouncedClickListener
            findNavController().navigateIfReachable(
                QRParkingReceiptFragmentDirections.actionQRParkingReceiptFragmentToReceiptFragment(
                    SetelReceipt.QRParking(orderId = orderId, transactionDate = event.createdAt, totalAmount = event.amount),
                ),
            )
        }

        binding.primaryButton.setOnDebouncedClickListener { viewModel.downloadReceipt() }
        // True once the PDF stream is ready.
        viewModel.loadingState
            .filter { it }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { createDocument.launch("${event.id}.pdf") }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonResendTransactionDetail.setOnDebouncedClickListener { viewModel.resendReceipt() }
        viewModel.emailFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                if (email.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.zapgo_invoice_success), Toast.LENGTH_SHORT).show()
                } else {
                    requireActivity().showSnackbar(
                        message = getString(R.string.zapgo_invoice_success_sent, email),
                        type = SnackbarType.SUCCESS,
                    )
                    binding.buttonResendTransactionDetail.isEnabled = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
