/*
 * Shows a payment failure screen with a tinted toolbar and two ways out. Trying again returns to
 * the refill confirmation screen and asks scannerViewModel for a retry. Tapping the content clears
 * the error and requests the save-done step.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentPaymentErrorBinding
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.autoCleared

class PaymentErrorFragment : BaseFragment() {
    private var binding: FragmentPaymentErrorBinding by autoCleared()

    override fun getToolbarTitleResId(): Int? = R.string.payment_error_title

    override fun getToolbarState() = ToolbarState(backgroundColorResId = R.color.payment_error_background)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tryAgainButton.setOnClickListener {
            // The back stack is popped to the refill confirmation screen before the retry request
            // is sent.
            scannerViewModel.popBackStackTo(R.id.confirmRefillFragment)
            scannerViewModel.requestRefillRetry()
        }
        binding.contentLayout.setOnClickListener {
            scannerViewModel.run {
                // The error state is cleared before save-done is requested.
                clearErrorState()
                requestSaveDone()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentErrorBinding.inflate(inflater, container, false)
        return binding.root
    }
}
