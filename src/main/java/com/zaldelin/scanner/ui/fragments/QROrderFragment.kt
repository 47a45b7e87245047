/*
 * Shows the payment QR code for an order and reports when that order has been paid. The view model
 * is initialized with the navigation argument state in onCreateView, before onViewCreated attaches
 * observers to the QR state and the payment result. Polling runs only between onResume and
 * onPause. Results reach the shared scannerViewModel: a progress flag, error alerts, or the paid
 * order id. Leaving goes through a confirmation dialog, whether it starts from back press or the
 * action button.
 */
package com.zaldelin.scanner.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentQrOrderBinding
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.QROrderFragmentArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import resource.ApiResource
import resource.LoadState
import app.viewmodel.OrderPollViewModel

class QROrderFragment : BaseFragment() {

    private var binding: FragmentQrOrderBinding by viewBinding()
    private val viewModel: OrderPollViewModel by viewModels { FragmentViewModelFactory(this) }
    private val args by navArgs<QROrderFragmentArgs>()

    /**
     * Each resume restarts polling and each pause cancels it, so the screen never polls while it
     * is in the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resumePolling()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelPolling()
    }

    /**
     * Back press does not leave at once; it opens the same confirmation dialog as the action
     * button.
     */
    override fun onBackPressed() = showExitDialog()

    override fun getToolbarTitleRes() = R.string.payment_by_qr

    override fun getToolbarState() = ToolbarState(R.color.qr_screen)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentQrOrderBinding.inflate(inflater, container, false)
        // This runs on every view creation, so a recreated view initializes the view model again
        // with the same argument state.
        viewModel.initialize(args.state)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(this::onCloseClicked)
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        viewModel.qrState.observe(viewLifecycleOwner, this::renderQrState)
        viewModel.getResult().observe(viewLifecycleOwner, this::onPaymentResult)
    }

    private fun onCloseClicked(view: View) = showExitDialog()

    private fun renderQrState(result: Event<ApiResource<Bitmap>>) {
        // A null content from the event skips the whole update, and the progress flag is left
        // unchanged.
        val resource = result.getContent() ?: return
        // The progress flag is true only for LOADING. For example, LOADING then SUCCESS turns the
        // indicator on and then off, and ERROR also hides it.
        scannerViewModel.setProgressState(ProgressState(isShow = resource.status == LoadState.LOADING))
        when (resource.status) {
            LoadState.SUCCESS -> {
                // The bottom group becomes visible only once a QR bitmap has loaded.
                binding.gBottom.visibility = View.VISIBLE
                binding.badgeIcon.setImageBitmap(resource.data)
            }
            LoadState.ERROR -> scannerViewModel.setAlertState(
                AlertState(getString(R.string.title_error), resource.message!!)
            )
            else -> Unit
        }
    }

    private fun onPaymentResult(result: Event<ApiResource<Boolean>>) {
        val resource = result.getContent() ?: return
        when (resource.status) {
            // A null orderId is reported as 0L, so a paid result always sends some id.
            LoadState.SUCCESS -> scannerViewModel.setPaidOrderId(args.state.orderId ?: 0L)
            LoadState.ERROR -> scannerViewModel.setAlertState(
                AlertState(getString(R.string.title_error), resource.message!!)
            )
            else -> Unit
        }
    }

    /**
     * The negative button has a null listener, so it only dismisses the dialog. Only the positive
     * button leads to requestLeaveOrder.
     */
    private fun showExitDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.order_exit_message))
            .setMessage(getString(R.string.order_exit_description))
            .setPositiveButton(getString(R.string.order_leave_without_saving_button)) { _, _ ->
                onExitConfirmed()
            }
            .setNegativeButton(getString(R.string.order_cancel_button), null)
            .show()
    }

    private fun onExitConfirmed() {
        scannerViewModel.requestLeaveOrder()
    }
}
