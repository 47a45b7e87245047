/*
 * Shows an order error passed through navigation arguments and lets the user share its order code.
 * onCreateView inflates the binding, and onViewCreated then reads the navArgs-backed OrderError
 * and fills the message and code texts. Tapping the code layout hands the code string to
 * IntentLauncher for sharing.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.models.contract.data.screenhelper.OrderError
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentOrderErrorBinding
import delegates.fragmentBinding
import app.navigation2.OrderErrorFragmentArgs
import app.ui.common.IntentLauncher

class OrderErrorFragment : BaseFragment()
{
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding by fragmentBinding<FragmentOrderErrorBinding>()

    private val args by navArgs<OrderErrorFragmentArgs>()

    /**
     * Hides the logo and shows the toolbar; every other ToolbarState field keeps its default.
     */
    override fun createToolbarState() = ToolbarState(showLogo = false, showToolbar = true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val orderError = args.orderError

        binding.messageText.text = orderError.message
        binding.codeText.text = orderError.orderCode

        binding.codeLayout.setOnClickListener { shareOrderCode(orderError, it) }
    }

    private fun shareOrderCode(orderError: OrderError, view: View)
    {
        IntentLauncher.shareText(orderError.orderCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentOrderErrorBinding.inflate(inflater, container, false)
        return binding.root
    }
}
