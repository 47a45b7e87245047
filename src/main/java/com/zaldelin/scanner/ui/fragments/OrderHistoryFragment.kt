/*
 * Lists order history from OrdersViewModel and lets the user clear it after a confirmation dialog.
 * On view creation it asks the view model to load orders if it has none, then observes one-shot
 * result events. Loading shows the shared progress indicator; success hides it and feeds the
 * adapter; error hides it and shows a toast with the message. A clear-history trigger from the
 * scanner view model opens the dialog, and its positive button calls clearOrders. The recycler
 * uses a ConcatAdapter so that fixed-size items sit above and below the order rows.
 */
package com.zaldelin.scanner.ui.fragments

import app.ui.items.FixedSizeItem
import app.ui.items.OrderAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.scanner.Order
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentOrderHistoryBinding
import delegates.fragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import event.Event
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState
import app.viewmodel.OrdersViewModel

class OrderHistoryFragment : BaseFragment()
{
    private var binding by fragmentBinding<FragmentOrderHistoryBinding>()

    private lateinit var orderAdapter: OrderAdapter

    /**
     * The view model is scoped to this fragment, and its factory receives the fragment itself.
     */
    private val viewModel by viewModels<OrdersViewModel> { createViewModelFactory(this) }

    override fun getToolbarTitleResId() = R.string.order_history

    /**
     * The copy call sets isShowClear on top of the constructed state, which enables the toolbar's
     * clear action.
     */
    override fun createToolbarState() = ToolbarState(
        backgroundColor = R.color.toolbar_background,
        contentColor = R.color.toolbar_content,
        titleRes = R.string.order_history,
        showLogo = false,
        showTitle = true,
        showToolbar = true
    ).copy(isShowClear = true)

    override fun isBackEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadOrdersIfEmpty()
        
        viewModel.result.observe(viewLifecycleOwner) { handleState(it!!) }

        requireScannerViewModel().getClearHistoryTrigger().observe(viewLifecycleOwner, ::showClearDialog)
    }

    private fun handleState(event: Event<ApiResource<List<*>?>>)
    {
        // Each event is consumed once, so a result that was already handled is ignored, for
        // example when it is delivered again to a recreated view.
        val resource = event.getContentIfNotHandled() ?: return

        when(resource.state)
        {
            LoadState.LOADING ->
            {
                requireScannerViewModel().setProgressState(ProgressState())
            }

            LoadState.SUCCESS ->
            {
                requireScannerViewModel().setProgressState(ProgressState(isVisible = false))

                // Unchecked cast: the resource is typed as List<*>, so a SUCCESS result is
                // expected to carry a non-null list of Order.
                val orders = resource.data!! as List<Order>

                orderAdapter.submitList(orders)

                // toggling 'empty view' based on items count
                binding.tvEmptyList.isVisible = orders.isEmpty()
            }

            LoadState.ERROR ->
            {
                requireScannerViewModel().setProgressState(ProgressState(isVisible = false))
                // An ERROR result must carry a non-null message, or the !! throws.
                requireScannerViewModel().setToastState(ToastState(resource.message!!))
            }
        }
    }

    private fun showClearDialog(event: Event<Boolean>)
    {
        // Only the first delivery of the trigger opens the dialog; its Boolean value is ignored.
        event.getContentIfNotHandled() ?: return

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.refresh_dialog_title))
            .setMessage(getString(R.string.refresh_dialog_message))
            .setPositiveButton(getString(R.string.refresh)) { dialog, which -> onClearClicked(dialog, which) }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun onClearClicked(dialog: DialogInterface, which: Int)
    {
        viewModel.clearOrders()
    }

    private fun createViewModelFactory(fragment: OrderHistoryFragment): ViewModelProvider.Factory =
        FragmentViewModelFactory(fragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        orderAdapter = OrderAdapter()
        // The header and footer surround the order rows in the ConcatAdapter below, and each is
        // shown before it is attached.
        val header = FixedSizeItem(8)
        val footer = FixedSizeItem(16)

        header.show()
        footer.show()

        binding.recyclerView.apply()
        {
            this.layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = ConcatAdapter(header, orderAdapter, footer)
        }

        return binding.root
    }
}
