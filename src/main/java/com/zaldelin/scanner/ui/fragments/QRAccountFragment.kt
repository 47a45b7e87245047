/*
 * Shows a QR code that QRAccountViewModel loads for the state passed in the navigation args. Below
 * it is a description ending in a tappable label that asks the scanner view model for the QR
 * sheet. Loading starts in onCreateView, and results arrive through qrLiveData. Each result drives
 * the shared progress indicator, then either reveals the bottom group with the bitmap on success
 * or raises an alert on error. The action button reports the refill as done to the scanner view
 * model, passing the isBackToMain flag from the args.
 */
package com.zaldelin.scanner.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentQrAccountBinding
import delegates.bindings
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.QRAccountFragmentArgs
import resource.ApiResource
import resource.LoadState
import app.ui.common.build
import app.ui.common.clickable
import app.ui.common.concat
import app.ui.common.spannable
import viewmodel.QRAccountViewModel

class QRAccountFragment : BaseFragment() {
    private val args: QRAccountFragmentArgs by navArgs()
    private val viewModel: QRAccountViewModel by viewModels { FragmentViewModelFactory(this) }

    private var binding: FragmentQrAccountBinding by bindings()

    override fun getNavigationIcon(): Int? = R.color.ic_back

    override fun getToolbarState(): ToolbarState {
        return ToolbarState(
            navigationIcon = R.color.ic_back,
            title = null,
            isVisible = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            scannerViewModel.setRefillDone(args.state.isBackToMain)
        }

        binding.titleText.text = build {
            spannable(getString(R.string.qr_codes_description))
                .concat(" ")
                .concat(
                    clickable(getString(R.string.try_buttom_label), true) {
                        scannerViewModel.requestQrSheet()
                    }
                )
        }

        binding.titleText.highlightColor =
            ContextCompat.getColor(requireContext(), R.color.color_highlight)
        // Without LinkMovementMethod the clickable span would not receive taps; the highlightColor
        // set above is the colour shown while the span is pressed.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        viewModel.qrLiveData.observe(viewLifecycleOwner) { result -> onStateChanged(result) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQrAccountBinding.inflate(inflater, container, false)

        // Runs each time the view is created, so returning to this fragment requests the QR code
        // again.
        viewModel.loadQr(args.state)

        return binding.root
    }

    private fun onStateChanged(result: Event<ApiResource<Bitmap>>) {
        // Returns early when the event's content has already been taken, so a value delivered
        // again does not reapply its state.
        val value = result.getContentIfNotHandled() ?: return

        // Progress is shown only while the state is LOADING; SUCCESS, ERROR or any other state
        // hides it.
        scannerViewModel.setProgressState(
            ProgressState(isVisible = value.state == LoadState.LOADING)
        )

        when (value.state) {
            LoadState.SUCCESS -> {
                // The bottom group stays hidden until a bitmap has loaded.
                binding.gBottom.isVisible = true
                binding.badgeIcon.setImageBitmap(value.data)
            }

            // The non-null assertion throws if an error arrives without a message.
            LoadState.ERROR -> scannerViewModel.setAlertState(
                AlertState(
                    getString(R.string.error_title),
                    value.message!!
                )
            )

            else -> Unit
        }
    }
}
