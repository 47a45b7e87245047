/*
 * Shows the three hint lists of a check received through navigation arguments and lets the user
 * submit that check. The lists share one vertical RecyclerView built from a ConcatAdapter, and
 * each list follows a spacer that is visible only when the list has entries. The action button
 * hands the check to OrderCheckViewModel. The fragment observes the view model's QR and order
 * results and passes each one to the shared view model: a progress flag while loading, an alert on
 * error, and the data on success.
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
import app.ui.items.FixedSizeItem
import adapters.HintItemGroup
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentCheckDataBinding
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.autoCleared
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.CheckDataArgs
import resource.ApiResource
import resource.LoadState
import app.viewmodel.OrderCheckViewModel

class CheckDataFragment : BaseFragment() {

    private var binding: FragmentCheckDataBinding by autoCleared()

    private val viewModel: OrderCheckViewModel by viewModels { FragmentViewModelFactory(this) }

    private val args: CheckDataArgs by navArgs()

    override fun toolbarState(): ToolbarState {
        return ToolbarState(
            title = R.string.check_data_title,
            showBackButton = false,
            showRefresh = true,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val check = args.check

        // The label depends on isOrder, but the click calls submitCheck in both cases.
        val buttonLabel = if (check.isOrder) R.string.action_order else R.string.action_check
        binding.actionButton.setText(buttonLabel)
        binding.actionButton.setOnClickListener { onCheckClick(check, it) }

        val topItem = FixedSizeItem(16)
        val topAdapter = HintItemGroup()
        val middleItem = FixedSizeItem(16)
        val middleAdapter = HintItemGroup()
        val bottomItem = FixedSizeItem(16)
        val bottomAdapter = HintItemGroup()
        val divider = FixedSizeItem(16)

        // The order of this list sets the display order: spacer, top hints, spacer, middle hints,
        // spacer, bottom hints, trailing spacer.
        val adapters = listOf(
            topItem, topAdapter,
            middleItem, middleAdapter,
            bottomItem, bottomAdapter,
            divider,
        )

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(adapters)
        }

        val topList = check.topList
        val middleList = check.middleList
        val bottomList = check.bottomList

        // An empty section hides its spacer, so it leaves no gap. For example, an empty middleList
        // hides middleItem, and middleAdapter receives an empty list.
        topItem.setVisible(topList.isNotEmpty())
        middleItem.setVisible(middleList.isNotEmpty())
        bottomItem.setVisible(bottomList.isNotEmpty())

        topAdapter.setItems(topList)
        middleAdapter.setItems(middleList)
        bottomAdapter.setItems(bottomList)

        // The trailing spacer is always hidden on this screen.
        divider.setVisible(false)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again when it is recreated.
        with(viewModel) {
            getQrResult().observe(viewLifecycleOwner) { result -> handleQrResult(result) }
            getOrderResult().observe(viewLifecycleOwner) { result -> handleDeliveryResult(check, result) }
        }
    }

    private fun onCheckClick(check: CheckWrapper, view: View) {
        viewModel.submitCheck(check)
    }

    private fun handleQrResult(result: Event<ApiResource<QrWrapper>>) {
        // A null content ends handling here, and the progress and alert states are left unchanged.
        val content = result.content ?: return

        val isLoading = content.state == LoadState.LOADING

        // Progress is set for every state, so any state other than LOADING hides the indicator.
        sharedViewModel.setProgressState(ProgressState(isShow = isLoading))

        when (content.state) {
            // SUCCESS requires non-null data and ERROR requires a non-null message, because the !!
            // operator throws NullPointerException otherwise.
            LoadState.SUCCESS -> sharedViewModel.setQrWrapper(content.data!!)
            LoadState.ERROR -> {
                val title = getString(R.string.error_title)

                sharedViewModel.setAlertState(AlertState(title = title, message = content.message!!))
            }

            else -> {}
        }
    }

    private fun handleDeliveryResult(check: CheckWrapper, result: Event<ApiResource<DeliveryInfoResponse>>) {
        val content = result.content ?: return

        val isLoading = content.state == LoadState.LOADING

        // The progress indicator behaves the same way as in handleQrResult: it shows only while
        // the state is LOADING.
        sharedViewModel.setProgressState(ProgressState(isShow = isLoading))

        when (content.state) {
            LoadState.SUCCESS -> {
                // The order id comes from the check and not from the response, and it is paired
                // with the delivery info in one wrapper.
                val wrapper = DeliveryInfoWrapper(info = content.data!!, orderId = check.orderId)

                sharedViewModel.setDeliveryInfo(wrapper)
            }

            LoadState.ERROR -> {
                val title = getString(R.string.error_title)

                sharedViewModel.setAlertState(AlertState(title = title, message = content.message!!))
            }

            else -> {}
        }
    }
}
