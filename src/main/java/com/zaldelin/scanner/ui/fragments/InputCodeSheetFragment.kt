/*
 * A bottom sheet where the user types a code and submits it through InputCodeViewModel. It turns
 * the view model's result into progress, alert and order updates on the shared scannerViewModel.
 * The confirm button is enabled only when the text is not blank, and it is disabled with a
 * "checking" label while a request is loading. The invalid-code flag lives in the view model, so a
 * recreated view can show the error again until the user edits the text.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zaldelin.scanner.R
import app.binding.FragmentInputCodeSheetBinding
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState
import app.ui.common.showKeyboardWhenReady
import viewmodels.InputCodeViewModel

class InputCodeSheetFragment : BaseBottomSheetFragment() {

    var binding: FragmentInputCodeSheetBinding by viewBinding()

    private val viewModel: InputCodeViewModel by viewModels {
        FragmentViewModelFactory(this)
    }

    override fun isDismissible(): Boolean = true
    override fun getTitleResId(): Int? = R.string.input_code_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the super call, so createContentView can return
        // binding.root.
        binding = FragmentInputCodeSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error is posted onto the layout's message queue instead of being set straight away
        // during onViewCreated.
        if (viewModel.hasCodeError()) {
            binding.inputLayout.post { binding.inputLayout.error = getString(R.string.invalid_code) }
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed first, so "  " gives length 0 and disables the button, and
                // null text also counts as empty.
                setConfirmButtonState(s?.trim()?.length?.let { it > 0 } ?: false)
                // Any edit clears the error in both the layout and the view model, so a recreated
                // view will not restore an error the user has already answered.
                if (binding.inputLayout.isErrorEnabled) {
                    viewModel.setCodeError(false)
                    binding.inputLayout.isErrorEnabled = false
                }
            }
        })

        binding.etCode.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        showKeyboardWhenReady(requireActivity().window, binding.etCode)

        // This sets the button from any text the field already holds rather than assuming it
        // starts empty.
        setConfirmButtonState(!binding.etCode.text.isNullOrBlank())
        binding.actionButton.setOnClickListener { onConfirmClick(it) }

        viewModel.result.observe(viewLifecycleOwner, ::handleOrderResult)
        scannerViewModel.getScanEnabled().observe(viewLifecycleOwner, ::handleBooleanState)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        // Done only submits while the button is enabled, so blank text or a request still loading
        // is ignored, and false is returned to the editor.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.actionButton.isEnabled) {
            viewModel.submitCode(binding.etCode.text.toString())
            result = true
        }

        return result
    }

    private fun onConfirmClick(view: View) {
        viewModel.submitCode(binding.etCode.text.toString())
    }

    private fun handleOrderResult(event: Event<ApiResource<PartnerOrderResponse?>?>) {
        // A null content ends handling without touching the UI.
        val resource = event.content ?: return

        when (resource.state) {
            LoadState.LOADING -> {
                scannerViewModel.setProgressState(ProgressState(isVisible = true))
                setConfirmButtonState(false, R.string.checking_code)
            }

            LoadState.SUCCESS -> {
                // A successful response can still carry an error, which marks the code as invalid.
                // Otherwise any order is passed to both scanner setters, and a null order only
                // hides the progress.
                if (resource.data!!.error != null) {
                    scannerViewModel.setProgressState(ProgressState(isVisible = false))
                    binding.inputLayout.error = getString(R.string.invalid_code)
                    viewModel.setCodeError(true)
                } else {
                    scannerViewModel.setProgressState(ProgressState(isVisible = false))
                    resource.data!!.order?.let {
                        scannerViewModel.setProductScanOrder(it)
                        scannerViewModel.setPartnerOrder(it)
                    }
                }

                // The button is enabled again after either success branch so the user can retry or
                // edit.
                setConfirmButtonState(true)
            }

            LoadState.ERROR -> {
                scannerViewModel.setProgressState(ProgressState(isVisible = false))
                // The message is force-unwrapped, so an ERROR resource must carry a message.
                scannerViewModel.setAlertState(AlertState(getString(R.string.error), resource.message!!))
                setConfirmButtonState(true)
            }
        }
    }

    // Only consumes the event; the value is not used here.
    private fun handleBooleanState(event: Event<Boolean>) {
        event.content ?: return
    }

    /**
     * For example, the LOADING call (false, checking_code) gives a gray_100 background, gray_500
     * text, the checking_code label and a disabled button. Passing true always shows confirm on
     * green_400 with white text.
     */
    private fun setConfirmButtonState(isEnable: Boolean, disableTextId: Int = R.string.enter_code) {
        val colorBg = if (isEnable) R.color.green_400 else R.color.gray_100
        val colorText = if (isEnable) R.color.white else R.color.gray_500
        val buttonText = if (isEnable) R.string.confirm else disableTextId

        binding.actionButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorBg))
        binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), colorText))
        binding.actionButton.text = getString(buttonText)
        binding.actionButton.isEnabled = isEnable
    }

    override fun isFullHeight(): Boolean = true
    val shouldAnimateIn: Boolean = true
    override fun createContentView(): ViewGroup = binding.root
}
