/*
 * Shows a bottom sheet where the user checks one delivery mark, may type a comment, and submits
 * the result through OrderMarksViewModel. onCreateView stacks two spacer items around the marks
 * list and the comment input in one ConcatAdapter, then passes args.data to the view model.
 * onViewCreated observes the loaded marks and the submit result. Row and input callbacks come back
 * here to keep one mark checked and to enable or disable submit. Submit outcomes go to the shared
 * view model as progress state, leave-order, delivery-result or navigate-back requests.
 */
package com.zaldelin.scanner.ui.fragments

import app.ui.items.CommentInput
import app.ui.items.DeliveryMarkAdapter
import app.ui.items.FixedSizeItem
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.DeliveryMarkKind
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import com.zaldelin.scanner.ui.states.ProgressState
import app.binding.FragmentMarksSheetBinding
import delegates.FragmentBindingProperties
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.MarksSheetArgs
import resource.ApiResource
import resource.LoadState
import app.ui.common.showKeyboard
import app.viewmodel.OrderMarksViewModel

class MarksSheetFragment : BaseBottomSheetFragment() {
    private var binding: FragmentMarksSheetBinding by FragmentBindingProperties.create(this)
    private val viewModel: OrderMarksViewModel by viewModels { FragmentViewModelFactory(this) }
    private val args by navArgs<MarksSheetArgs>()
    private val dismissible = true
    private val titleRes = R.string.marks_sheet_title
    /**
     * The same flag is also returned by isFullHeight.
     */
    override val expandable = true

    /**
     * Both adapters are created in onCreateView, which runs before onViewCreated registers the
     * observers that use them.
     */
    private lateinit var marksAdapter: DeliveryMarkAdapter
    private lateinit var inputAdapter: CommentInput

    override fun getTitleResId(): Int? {
        return titleRes
    }

    override fun isDraggable(): Boolean? {
        return true
    }

    override fun isDismissible(): Boolean {
        return dismissible
    }

    override fun isFullHeight(): Boolean {
        return expandable
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.marksState.observe(viewLifecycleOwner, ::onMarksLoaded)
        viewModel.submitState.observe(viewLifecycleOwner, ::onGateResponse)
        sharedViewModel().getResumeTrigger().observe(viewLifecycleOwner, ::onSubmitStateChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarksSheetBinding.inflate(inflater, container, false)
        marksAdapter = DeliveryMarkAdapter(::onMarkSelected)
        inputAdapter = CommentInput(viewModel.comment, ::onEditTextFocused, ::onInputChanged)
        // On view recreation the input is shown again only if the view model still reports an
        // "other" mark checked.
        inputAdapter.setVisible(viewModel.hasOtherChecked())

        val topHeaderItem = FixedSizeItem(16)
        topHeaderItem.show()

        val botHeaderItem = FixedSizeItem(16)
        botHeaderItem.show()

        // List order is screen order: spacer, marks, comment input, spacer.
        val items = listOf(
            topHeaderItem,
            marksAdapter,
            inputAdapter,
            botHeaderItem
        )
        val layoutManager = LinearLayoutManager(requireContext())
        val adapter = ConcatAdapter(items)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        // Marks come back through marksState, not from this call's return value.
        viewModel.applyMarks(args.data)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onMarksLoaded(data: Event<List<DeliveryMarkKind>>) {
        // An event is consumed once, so a redelivered event does not reset the adapter's items.
        val marks = data.getContentIfNotHandled() ?: return
        marksAdapter.setItems(marks)
    }

    private fun onGateResponse(data: Event<ApiResource<GateResponse?>>) {
        val resource = data.getContentIfNotHandled() ?: return
        // Both flags are true only while LOADING, so SUCCESS or ERROR hides the progress overlay
        // and its back option.
        val state = ProgressState(isShow = resource.status == LoadState.LOADING, isShowBack = resource.status == LoadState.LOADING)
        sharedViewModel().setProgressState(state)
        when (resource.status) {
            LoadState.SUCCESS -> {
                // Missing data or a null success flag counts as failure; only true asks to leave
                // the order before the result is reported.
                val success = resource.data?.success ?: false
                if (success) sharedViewModel().requestLeaveOrder()
                sharedViewModel().setDeliveryResult(success)
            }
            LoadState.ERROR -> sharedViewModel().requestNavigateBack()
            else -> {}
        }
    }

    private fun onSubmitStateChanged(data: Event<Boolean>) {
        // Any unhandled trigger reports a failed delivery, whatever its Boolean value.
        data.getContentIfNotHandled() ?: return
        sharedViewModel().setDeliveryResult(false)
    }

    private fun onEditTextFocused(editText: EditText) {
        showKeyboard(requireActivity().window, editText)
    }

    private fun onMarkSelected(mark: DeliveryMarkKind) {
        // With no marks loaded yet, the tap is ignored.
        val marks = viewModel.marks ?: return

        // Only one mark can be checked at a time: uncheck the previous one first
        marks.firstOrNull { it.isChecked }?.let {
            it.isChecked = false
            // The true payload lets the adapter do a partial rebind of the row instead of a full
            // one.
            marksAdapter.notifyItemChanged(marks.indexOf(it), true)
            if (it.isOther) {
                sharedViewModel().requestCancelSignal()
                viewModel.setComment("")
                // Leaving "other" drops its comment, so submit no longer waits for text.
                updateSubmitButton(true)
            }
        }

        mark.isChecked = true
        marksAdapter.notifyItemChanged(marks.indexOf(mark), true)

        // The comment input is asked to take focus only when the newly checked mark is "other".
        inputAdapter.setPendingFocus(mark.isOther)
        // The "other" mark requires a comment before submitting
        if (mark.isOther) updateSubmitButton(false)
    }

    private fun onSubmitClicked(view: View) {
        // The outcome arrives later through submitState and is handled in onGateResponse.
        viewModel.submitHand()
    }

    private fun onInputChanged(text: String) {
        viewModel.setComment(text)
        // Whitespace-only text, such as "  ", keeps submit disabled.
        updateSubmitButton(text.isNotBlank())
    }

    private fun updateSubmitButton(isEnable: Boolean) {
        // The early return skips restyling when the button is already in the requested state.
        if (binding.submitButton.isEnabled == isEnable) return
        val bgColor = if (isEnable) R.color.button_active_background else R.color.button_inactive_background
        val fgColor = if (isEnable) R.color.button_active_text else R.color.button_inactive_text
        val text = if (isEnable) R.string.marks_submit else R.string.marks_submit_disabled
        binding.submitButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
        binding.submitButton.setTextColor(ContextCompat.getColor(requireContext(), fgColor))
        binding.submitButton.text = getString(text)
        binding.submitButton.isEnabled = isEnable
    }
}
