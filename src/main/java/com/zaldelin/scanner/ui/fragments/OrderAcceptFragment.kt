/*
 * Shows an order acceptance screen as one vertical list, made by chaining header, section-title,
 * spacer and product adapters in a ConcatAdapter. The order from the navigation arguments goes to
 * the view model before the view exists. Each order load result then rebuilds the header and both
 * product sections, while check and marks results open the next screen or show an error alert
 * through the shared mainViewModel. The header's select-all action and the per-item check
 * callbacks all end in updateCheckedState, which keeps the view model and the three adapters in
 * step.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldelin.scanner.R
import app.binding.FragmentOrderAcceptBinding
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState
import delegates.FragmentBindingProperties
import adapters.SectionTitleAdapter
import app.ui.items.FixedSizeItem
import adapters.OrderHeaderAdapter
import adapters.ProductsAdapter
import app.viewmodel.PartnerOrderViewModel
import app.viewmodel.marksState
import app.viewmodel.order
import app.navigation2.OrderAcceptFragmentArgs
import base.BaseFragment
import event.Event

class OrderAcceptFragment : BaseFragment() {
    private val viewModel by viewModels<PartnerOrderViewModel> { FragmentViewModelFactory(this) }
    private val args by navArgs<OrderAcceptFragmentArgs>()
    private var binding: FragmentOrderAcceptBinding by FragmentBindingProperties.create(this)
    /**
     * These adapters are lateinit and are built in onViewCreated, so any handler or observer that
     * touches them must run only after that point.
     */
    private lateinit var topAdapter: OrderHeaderAdapter
    private lateinit var separatedPackedAdapter: ProductsAdapter
    private lateinit var allItemsAdapter: ProductsAdapter
    private lateinit var separatedPackedTitleAdapter: SectionTitleAdapter
    private lateinit var allItemsTitleAdapter: SectionTitleAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderAcceptBinding.inflate(inflater, container, false)
        // setParams runs before onViewCreated, which reads viewModel.order with !! and would throw
        // if the order were still null then.
        viewModel.setParams(args.order)
        return binding.root
    }

    override fun getToolbarState() = ToolbarState(
        title = R.string.order_accept_title,
        showMenu = false,
        showBackButton = true
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once because loading progress is shown
            // through mainViewModel.setProgressState instead; this path calls loadOrder with
            // false, while refresh events call it with true.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.loadOrder(false)
        }

        val adapters = mutableListOf<RecyclerView.Adapter<*>>()
        val currentOrder = viewModel.order!!

        topAdapter = OrderHeaderAdapter(
            order = currentOrder,
            action = { onCheckClicked() },
            onSelectAllClicked = { onSelectAllToggled() },
            goodsAction = { onIssueClicked() }
        )

        // Spacer items are kept in locals, not fields, and are passed to onOrderStateChanged so it
        // can show or hide them after each successful load.
        val productPaddingTop = FixedSizeItem(32)
        separatedPackedTitleAdapter = SectionTitleAdapter(
            isExpanded = viewModel.isSeparatedItemsVisible,
            title = getString(R.string.separated_packed_items),
            onChange = ::onSeparatedToggled,
        )

        val productPaddingBottomFirst = FixedSizeItem(16)
        var productPaddingBottomSecond = FixedSizeItem(32)
        separatedPackedAdapter = ProductsAdapter(
            onCheckChanged = { onSeparatedCheckChanged() }
        )

        allItemsTitleAdapter = SectionTitleAdapter(
            isExpanded = viewModel.isAllItemsVisible,
            title = getString(R.string.all_items),
            onChange = ::onAllItemsToggled
        )

        var productPadding = FixedSizeItem(16)

        allItemsAdapter = ProductsAdapter(
            onCheckChanged = { onAllItemsCheckChanged() }
        )

        val additionalPadding = FixedSizeItem(16)

        // The order of these adds is the on-screen order: header, spacer, separated title, spacer,
        // separated products, spacer, all-items title, spacer, all products, trailing spacer.
        adapters.add(topAdapter)
        adapters.add(productPaddingTop)
        adapters.add(separatedPackedTitleAdapter)
        adapters.add(productPaddingBottomFirst)
        adapters.add(separatedPackedAdapter)
        adapters.add(productPaddingBottomSecond)
        adapters.add(allItemsTitleAdapter)
        adapters.add(productPadding)
        adapters.add(allItemsAdapter)
        adapters.add(additionalPadding)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(
                adapters
            )
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        viewModel.orderState.let { order ->
            mainViewModel.refreshEvent.observe(viewLifecycleOwner) {
                onRefreshRequested(it)
            }

            order.observe(viewLifecycleOwner) {
                onOrderStateChanged(
                    productPaddingTop,
                    productPaddingBottomFirst,
                    additionalPadding,
                    productPaddingBottomSecond,
                    productPadding,
                    it
                )
            }
        }

        viewModel.checkState.observe(viewLifecycleOwner, ::onCheckStateChanged)
        viewModel.marksState.observe(viewLifecycleOwner, ::onMarksStateChanged)
    }

    private fun onCheckStateChanged(result: Event<ApiResource<CheckWrapper>>) {
        val currentResult = result.getContentIfNotHandled() ?: return
        // The progress indicator is shown only while the status is LOADING; any other status,
        // including SUCCESS and ERROR, hides it before the result is handled.
        mainViewModel.setProgressState(state = ProgressState(isShow = currentResult.status == LoadState.LOADING))
        when (currentResult.status) {
            LoadState.SUCCESS -> {
                // A SUCCESS result must carry data, because the !! throws otherwise.
                mainViewModel.openCheck(currentResult.data!!)
            }

            LoadState.ERROR -> {
                // An ERROR result must carry a message, because message!! throws if it is null.
                mainViewModel.showAlert(
                    AlertState(
                        message = getString(R.string.error),
                        title = currentResult.message!!
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Follows the same event pattern as onCheckStateChanged, but a successful result opens the
     * marks screen.
     */
    private fun onMarksStateChanged(result: Event<ApiResource<MarksWrapper>>) {
        val currentResult = result.getContentIfNotHandled() ?: return
        mainViewModel.setProgressState(state = ProgressState(isShow = currentResult.status == LoadState.LOADING))
        when (currentResult.status) {
            LoadState.SUCCESS -> {
                mainViewModel.openMarks(currentResult.data!!)
            }

            LoadState.ERROR -> {
                mainViewModel.showAlert(
                    AlertState(
                        message = getString(R.string.error),
                        title = currentResult.message!!
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Acts only when the last unchecked item becomes checked. For items [true, true, false],
     * firstOrNull finds the third item and nothing happens. Once all three are true, mainViewModel
     * is told, every flag is reset to false, and updateCheckedState(false) redraws the header and
     * both lists unchecked.
     */
    private fun onAllItemsCheckChanged() {
        val items = viewModel.order?.items ?: return

        // An empty list returns here; otherwise firstOrNull would give null and be read as every
        // item checked.
        if (items.isEmpty()) return

        val itemsUnchecked = items.firstOrNull { it.isChecked == false }

        // Every item is checked
        if (itemsUnchecked == null) {
            mainViewModel.onAllItemsChecked()

            uncheckAllProducts()

            updateCheckedState(false)
        }
    }

    /**
     * Scans viewModel.order.items, the whole order, not only the separated section, so it behaves
     * exactly like onAllItemsCheckChanged.
     */
    private fun onSeparatedCheckChanged() {
        val items = viewModel.order?.items ?: return

        if (items.isEmpty()) return

        val itemsUnchecked = items.firstOrNull { it.isChecked == false }

        // Every item is checked
        if (itemsUnchecked == null) {
            mainViewModel.onAllItemsChecked()

            uncheckAllProducts()

            updateCheckedState(false)
        }
    }

    /**
     * The list is resubmitted right after the visibility change, so the adapter shows whatever
     * allProducts yields for the new state.
     */
    private fun onAllItemsToggled(isToggled: Boolean) {
        viewModel.setAllItemsVisible(isToggled)
        allItemsAdapter.submitList(viewModel.allProducts)
    }

    private fun onSeparatedToggled(isToggled: Boolean) {
        viewModel.setSeparatedItemsVisible(isToggled)
        separatedPackedAdapter.submitList(viewModel.separatedProducts)
    }

    private fun onCheckClicked() {
        viewModel.performAction()
    }

    /**
     * Toggles against viewModel.isAllChecked. When deselecting, the item flags are cleared first.
     * When selecting, the item flags are left unchanged and only the all-checked flag is set on
     * the view model and adapters.
     */
    private fun onSelectAllToggled() {
        val isSelected = !viewModel.isAllChecked

        if (!isSelected) {
            uncheckAllProducts()
        }

        updateCheckedState(isSelected)
    }

    private fun onIssueClicked() {
        viewModel.performGoodsAction()
    }

    private fun onRefreshRequested(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() != null) {
            viewModel.loadOrder(true)
        }
    }

    /**
     * The spacer parameters are the same instances added to the ConcatAdapter in onViewCreated, so
     * show and setVisible here change the live list.
     */
    private fun onOrderStateChanged(
        productPaddingTop: FixedSizeItem,
        productPaddingBottomFirst: FixedSizeItem,
        additionalPadding: FixedSizeItem,
        productPaddingBottomSecond: FixedSizeItem,
        productPadding: FixedSizeItem,
        result: Event<ApiResource<Boolean>>
    ) {
        val currentResult = result.getContentIfNotHandled() ?: return
        // LOADING with data == true sets only isShowBack, LOADING with any other data sets only
        // isShow, and every other status clears both. For example, LOADING with data true gives
        // isShow false and isShowBack true.
        mainViewModel.setProgressState(
            ProgressState(
                isShow = currentResult.status == LoadState.LOADING && currentResult.data != true,
                isShowBack = currentResult.status == LoadState.LOADING && currentResult.data == true,
            )
        )
        when (currentResult.status) {
            LoadState.SUCCESS -> {
                // A success that arrives while the view model has no order is ignored.
                val currentOrder = viewModel.order ?: return
                val separatedItemsExists = currentOrder.separatedItems.isNotEmpty()

                productPaddingTop.show()
                productPadding.show()
                additionalPadding.show()

                topAdapter.setOrder(currentOrder)
                topAdapter.setAllChecked(viewModel.isAllChecked)
                topAdapter.setActionsEnabled(viewModel.isActionsEnabled)
                topAdapter.show()
                // The payload true refreshes the single header row in place instead of rebinding
                // it fully.
                topAdapter.notifyItemChanged(0, true)

                // If the order has separated items, the second section is titled as other items;
                // otherwise it is titled as all items.
                allItemsTitleAdapter.setTitle(
                    getString(
                        if (separatedItemsExists) R.string.other_items else R.string.all_items
                    )
                )

                allItemsTitleAdapter.show()
                allItemsAdapter.notifyItemChanged(0, true)

                // With no separated items, the separated title and its two spacers are hidden, but
                // separatedPackedAdapter still receives its list below.
                separatedPackedTitleAdapter.setVisible(separatedItemsExists)
                productPaddingBottomFirst.setVisible(separatedItemsExists)
                productPaddingBottomSecond.setVisible(separatedItemsExists)

                // setAllChecked runs before submitList in each section, so rows bound from the new
                // list already see the current all-checked value.
                separatedPackedAdapter.setAllChecked(viewModel.isAllChecked)
                separatedPackedAdapter.submitList(viewModel.separatedProducts)

                allItemsAdapter.setAllChecked(viewModel.isAllChecked)
                allItemsAdapter.submitList(viewModel.allProducts)
            }

            LoadState.ERROR -> {
                mainViewModel.showAlert(
                    AlertState(
                        message = getString(R.string.error),
                        title = currentResult.message!!
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Updates the view model first, then the header, then both product adapters. It notifies only
     * lists that have rows, each with payload true for a partial redraw.
     */
    private fun updateCheckedState(isCheck: Boolean) {
        viewModel.setAllChecked(isCheck)
        topAdapter.setAllChecked(isCheck)
        topAdapter.notifyItemChanged(0, true)
        separatedPackedAdapter.setAllChecked(isCheck)
        allItemsAdapter.setAllChecked(isCheck)

        val separatedSize = separatedPackedAdapter.currentList.size

        // notifyItemRangeChanged is skipped for an empty list, since there are no rows to redraw.
        if (separatedSize > 0) {
            separatedPackedAdapter.notifyItemRangeChanged(0, separatedSize, true)
        }

        val allSize = allItemsAdapter.currentList.size

        if (allSize > 0) {
            allItemsAdapter.notifyItemRangeChanged(0, allSize, true)
        }
    }

    /**
     * Changes the item objects in place without notifying any adapter. Both callers follow it with
     * updateCheckedState, whose notify calls make the change visible.
     */
    private fun uncheckAllProducts() {
        val order = viewModel.order

        order?.items?.forEach {
            it.isChecked = false
        }
    }
}
