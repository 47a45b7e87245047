/*
 * Shows one scanned order received through navigation arguments: its first mark, corrected date
 * and external document number. onCreateView inflates the binding first, and onViewCreated then
 * reads the navArgs Order and fills the texts. The top layout shares the external document number
 * and the bottom layout shares the first mark, both through IntentLauncher.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.models.contract.data.scanner.Order
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentOrderBinding
import delegates.fragmentBinding
import app.navigation2.OrderFragmentArgs
import app.ui.common.IntentLauncher

class OrderFragment : BaseFragment()
{
    private var binding by fragmentBinding<FragmentOrderBinding>()

    private val args by navArgs<OrderFragmentArgs>()

    override fun createToolbarState() = ToolbarState(showLogo = false, showToolbar = true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        
        val order = args.order

        // Requires order.marks to hold at least one entry, because indexing an empty list throws.
        // Only the first mark is displayed, and shareFirstMark sends that same element.
        binding.markText.text = order.marks[0]
        binding.dateText.text = order.correctedDate
        binding.numberText.text = order.externalDocNum

        binding.topLayout.setOnClickListener { shareExternalDocNum(order, it) }
        binding.bottomLayout.setOnClickListener { shareFirstMark(order, it) }
    }
    
    private fun shareFirstMark(order: Order, view: View)
    {
        IntentLauncher.shareText(order.marks[0])
    }

    private fun shareExternalDocNum(order: Order, view: View)
    {
        IntentLauncher.shareText(order.externalDocNum)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }
}
