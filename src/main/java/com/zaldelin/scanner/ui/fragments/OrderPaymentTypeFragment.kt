/*
 * Shows the payment choices for the first order in the delivery info passed through navigation
 * arguments: pay from the consultant's balance, or request a QR payment link. One flag, whether
 * the balance falls short, is taken from the sign of the order's difference. It sets the balance
 * row's enabled state, the top-up button, colors and text, and which click handler is attached.
 * The QR request goes through PaymentViewModel, whose result is observed to drive the shared
 * progress indicator and to hand either the QR wrapper or an error alert to scannerViewModel.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentOrderPaymentsTypeBinding
import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.models.contract.data.screenhelper.PaymentWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.autoCleared
import app.ui.common.setTint
import factory.FragmentViewModelFactory
import app.navigation2.OrderPaymentTypeFragmentArgs
import resource.LoadState
import app.viewmodel.PaymentViewModel

class OrderPaymentTypeFragment : BaseFragment() {
    /**
     * This view model is scoped to the fragment, so the QR request result lives only as long as
     * this screen.
     */
    private val viewModel: PaymentViewModel by viewModels { FragmentViewModelFactory(this) }
    private var binding: FragmentOrderPaymentsTypeBinding by autoCleared()
    val navArgs: OrderPaymentTypeFragmentArgs by navArgs()

    override fun getToolbarState() = ToolbarState(
        titleResId = R.string.order_payment_type_title,
        isLogoVisible = false,
        divider = true,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = navArgs.deliveryInfo
        // ordersInfo must hold at least one entry; only the first order is shown and paid for.
        val info = data.info.ordersInfo[0]
        // A negative difference means the balance does not cover the order.
        val isInsufficient = info.difference.value.signum() < 0

        // For example, a difference of -150 disables the balance row and shows top-up, while a
        // difference of 0 keeps the row enabled.
        binding.layoutBalance.isEnabled = isInsufficient.not()
        binding.bTopUp.isVisible = isInsufficient

        val primaryColor = if (isInsufficient) R.color.error else R.color.text_primary
        binding.tvBalanceTitle.setTextColor(ContextCompat.getColor(requireContext(), primaryColor))

        val secondaryColor = if (isInsufficient) R.color.error else R.color.accent
        binding.ivRefill.setTint(secondaryColor)

        // The shortfall is shown without its sign, so a difference of -150 is shown as 150
        // followed by the currency symbol; a missing balance becomes an empty string.
        val text =
            if (isInsufficient) getString(R.string.insufficient_balance_format)
                .format(
                    info.consultantBalance?.formattedValue.orEmpty(),
                    "${info.difference.value.abs()} ${info.difference.symbol}",
                ) else getString(R.string.balance_payment_available)
        binding.tvBalanceInfo.text = text

        // Only one of the two handlers is set, so the disabled balance row never gets a click
        // listener.
        if (isInsufficient) {
            binding.bTopUp.setOnClickListener {
                val name = info.consultantName.orEmpty()
                val login = info.consultantUserName.orEmpty()
                // The consultant is handed over as a customer chosen directly rather than through
                // search, with missing names replaced by empty strings.
                scannerViewModel.setCustomer(Customer(username = login, customerName = name, isBySearch = false))
            }
        } else {
            // The whole delivery info is passed on unchanged to continue with balance payment.
            binding.layoutBalance.setOnClickListener { scannerViewModel.setDeliveryInfoUpdate(data) }
        }

        binding.layoutQr.setOnClickListener {
            val wrapper =
                PaymentWrapper(
                    login = info.consultantUserName.orEmpty(),
                    orderId = data.orderId,
                    orderCode = info.orderNumber,
                    amount = info.totalPrice?.formattedPrice.orEmpty(),
                )
            // Each tap sends a new request; its outcome arrives through the result observer below.
            viewModel.requestQrLink(wrapper)
        }

        viewModel.result.observe(viewLifecycleOwner) { event ->
            val resource = event?.content ?: return@observe
            // Progress shows only while LOADING, so any success or error emission hides it.
            scannerViewModel.setProgressState(ProgressState(isShow = resource.state == LoadState.LOADING))

            when (resource.state) {
                LoadState.SUCCESS -> {
                    // A SUCCESS result must carry data and an ERROR result a message, as both are
                    // force-unwrapped.
                    scannerViewModel.setQrWrapper(resource.data!!)
                }
                LoadState.ERROR -> {
                    val title = getString(R.string.error)
                    val message = resource.message!!
                    scannerViewModel.setAlertState(AlertState(title, message))
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the fragment framework attaches the
        // returned root.
        binding = FragmentOrderPaymentsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
