/*
 * Shows a confirmation message for the first order in the delivery info passed through navigation,
 * and sends the refill confirmation for that delivery's order id when the button is tapped. The
 * gate view model's refill state drives the shared view model's progress indicator and error
 * alert, and its refill success or failure callbacks. Both observed streams carry events that are
 * read through getContentIfNotHandled, so a value already taken is skipped.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentConfirmRefillBinding
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.autoCleared
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.ConfirmRefillFragmentArgs
import resource.ApiResource
import resource.LoadState
import app.viewmodel.GateViewModel as ConfirmRefillViewModel

class ConfirmRefillFragment : BaseFragment() {
    override fun getTitleRes(): Int?
        = R.id.confirmRefillFragment

    override fun getToolbarState(): ToolbarState
        = ToolbarState(
            title = R.string.payment_type_title,
            subtitle = null,
            isHomeAsUp = true
        )

    private var binding: FragmentConfirmRefillBinding by autoCleared()

    private val args by navArgs<ConfirmRefillFragmentArgs>()
    private val viewModel by viewModels<ConfirmRefillViewModel> { FragmentViewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmRefillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deliveryInfo = args.deliveryInfo

        // Only the first order is shown, and the list must hold at least one order or this
        // indexing throws.
        val orderInfo = deliveryInfo.info.ordersInfo[0]
        val differenceText = orderInfo.difference.formattedValue
        // With no total price, the message gets an empty string in its total slot.
        val totalText = orderInfo.totalPrice?.formattedValue ?: ""
        // Arguments go in the order order number, total, difference, so they must match the
        // placeholders of confirm_refill_format.
        binding.messageText.text = String.format(
            getString(R.string.confirm_refill_format),
            orderInfo.orderNumber,
            totalText,
            differenceText
        )

        binding.confirmButton.setOnClickListener { onConfirmClick(deliveryInfo, view) }

        viewModel.refillState.observe(viewLifecycleOwner) { result -> handleRefillState(deliveryInfo, result) }
        // Sends the confirmation again when the shared view model asks for a retry
        mainViewModel.retryRefill
            .observe(viewLifecycleOwner) { result -> handleRefillResult(deliveryInfo, result) }
    }

    private fun onConfirmClick(deliveryInfo: DeliveryInfoWrapper, v: View) {
        viewModel.confirmRefill(deliveryInfo.orderId)
    }

    private fun handleRefillState(deliveryInfo: DeliveryInfoWrapper, result: Event<ApiResource<GateResponse>>) {
        val response = result.getContentIfNotHandled() ?: return

        // Progress is set before the branch, so it is shown only while loading and hidden for any
        // other status.
        mainViewModel.setProgress(ProgressState(isShow = response.status == LoadState.LOADING))
        when (response.status) {
            LoadState.ERROR -> mainViewModel.showAlert(
                AlertState(getString(R.string.error), response.message!!)
            )

            LoadState.SUCCESS -> {
                // A success status is counted as failed unless the response data exists and its
                // success flag is true.
                if (response.data?.success == true) {
                    mainViewModel.onRefillSuccess(deliveryInfo.orderId)
                } else {
                    mainViewModel.onRefillFailed()
                }
            }

            else -> Unit
        }
    }

    private fun handleRefillResult(deliveryInfo: DeliveryInfoWrapper, result: Event<Boolean>) {
        // The Boolean inside the event is never checked, so any unread retry event resends the
        // confirmation.
        result.getContentIfNotHandled()?.let { viewModel.confirmRefill(deliveryInfo.orderId) }
    }
}
