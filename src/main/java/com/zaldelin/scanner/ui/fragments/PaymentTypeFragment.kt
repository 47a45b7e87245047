/*
 * Shows the payment-type choice screen, where tapping the content area opens the camera in ACCEPT
 * mode and tapping the footer cancels the payment through the host activity. The binding is
 * inflated in onCreateView and the listeners are attached in onViewCreated, which runs afterwards.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.CameraType
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentPaymentsTypeBinding
import delegates.viewBinding

class PaymentTypeFragment : BaseFragment() {

    private var binding: FragmentPaymentsTypeBinding by viewBinding()

    private fun onAcceptClick(view: View) {
        requireHostActivity().openCamera(CameraType.ACCEPT)
    }

    private fun onCancelClick(view: View) {
        requireHostActivity().cancelPayment()
    }

    override fun createToolbarState(): ToolbarState {
        // The toolbar shows a back control but not home-as-up.
        return ToolbarState(
            titleRes = R.string.payment_type_title,
            isHomeAsUp = false,
            isBackVisible = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentLayout.setOnClickListener { onAcceptClick(it) }
        binding.footerLayout.setOnClickListener { onCancelClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
