/*
 * Lets the user look up a customer either by phone number or by a free-form number, from a single
 * text field whose input mode can be switched. View-model LiveData events drive the screen. Each
 * observer consumes an event once, then redraws the mode buttons, swaps which text watcher is
 * attached to the field, recomputes the search button and shows or clears the not-found error. A
 * search result is passed to the main view model as progress, customer or alert. Both watchers
 * must exist before the observers are registered, because the observers reattach them through
 * applyInputMode.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import resource.LoadState
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentCustomerSearchBinding
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.viewBinding
import factory.FragmentViewModelFactory
import app.ui.common.PhoneNumberMaskWatcher
import app.ui.common.showKeyboardWhenReady
import app.viewmodel.CustomerSearchViewModel

class CustomerSearchFragment : BaseFragment() {

    /**
     * Watcher for number mode: it only re-evaluates the search button and clears any error,
     * without rewriting the text.
     */
    private lateinit var simpleWatcher: TextWatcher
    /**
     * Watcher for phone mode: it rewrites the field through setPhoneText, so only one of the two
     * watchers may be attached at a time.
     */
    private lateinit var watcher: PhoneNumberMaskWatcher
    private val viewModel by viewModels<CustomerSearchViewModel> { createViewModelFactory() }
    private var binding by viewBinding<FragmentCustomerSearchBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask watcher hands back the formatted text and caret position. The button is enabled
        // only for a complete number, and an error that is showing is cleared once the user edits
        // the field.
        watcher = PhoneNumberMaskWatcher(
            setText = { text, pos ->
                setPhoneText(text, pos)
                // A fully entered masked phone number is 16 characters long
                updateSearchButton(text.length == 16, true)
                if (binding.inputLayout.isErrorEnabled) {
                    viewModel.setSearchError(false)
                }
            }
        )
        simpleWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Whitespace does not count as input: "  " trims to length 0, so the button stays
                // disabled and shows the enter-number prompt.
                updateSearchButton(
                    isEnable = s?.trim()?.length ?: 0 > 0,
                    isPhone = false
                )
                if (binding.inputLayout.isErrorEnabled) {
                    viewModel.setSearchError(false)
                }
            }
        }
        // Applies the current mode without clearing the field, so text the user already typed
        // survives. The button is then recomputed from that text with the same rules the two
        // watchers use.
        viewModel.getCustomerLiveData().observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            updateButtonColors(!result.isPhone)
            applyInputMode(result.isPhone, false)
            val text = binding.etPhone.text
            updateSearchButton(
                isEnable = if (result.isPhone) {
                    text != null && text.length == 16
                } else {
                    text != null && text.isNotBlank()
                },
                isPhone = result.isPhone,
            )
            showErrorState(result.isError)
        }
        // A mode change from the toggle buttons clears the input, so the search button is always
        // disabled until the user types again.
        viewModel.getSearchStateLiveData().observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            updateButtonColors(!result.isPhone)
            applyInputMode(result.isPhone, true)
            updateSearchButton(
                isEnable = false,
                isPhone = result.isPhone,
            )
            showErrorState(result.isError)
        }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            showErrorState(result)
        }
        // Progress shows only while the state is LOADING. A SUCCESS with null data or an
        // unsuccessful customer counts as not found and goes back through setSearchError, while
        // ERROR raises an alert with the result's message.
        viewModel.getSearchResultLiveData().observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            val loadState = result.status
            val showProgress = loadState == LoadState.LOADING
            mainViewModel().setProgressState(ProgressState(isVisible = showProgress))
            when (loadState) {
                LoadState.SUCCESS -> {
                    val customer = result.data
                    if (customer != null && customer.success) {
                        mainViewModel().setCustomer(customer)
                    } else {
                        viewModel.setSearchError(true)
                    }
                }
                LoadState.ERROR -> {
                    mainViewModel().setAlertState(
                        AlertState(
                            title = getString(R.string.error),
                            message = result.message!!,
                        )
                    )
                }
                else -> Unit
            }
        }
        binding.byPhoneButton.setOnClickListener {
            viewModel.setSearchByPhone(true)
        }
        binding.byNumberButton.setOnClickListener {
            viewModel.setSearchByPhone(false)
        }
        binding.searchButton.setOnClickListener {
            viewModel.searchCustomer(binding.etPhone.text.toString())
        }
        // The keyboard Done action searches only while the search button is enabled, so the same
        // input rules apply. Any other action returns false, which leaves it to the default
        // handling.
        binding.etPhone.setOnEditorActionListener { textView, actionId, keyEvent ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> if (binding.searchButton.isEnabled) {
                    viewModel.searchCustomer(binding.etPhone.text.toString())
                    true
                } else false
                else -> false
            }
        }
        // Called only after every observer and listener is in place, so any state it publishes
        // reaches them.
        viewModel.refreshCustomer()
        showKeyboardWhenReady(requireActivity().window, binding.etPhone)
    }

    override fun toolbarState(): ToolbarState = ToolbarState(
        titleRes = R.string.customer_search,
        showLogo = false,
        homeAsUpEnabled = true,
    )

    override fun isChildScreen(): Boolean? = true

    /**
     * Both listeners are removed before any setText. This keeps the reset text from reaching a
     * watcher and ensures that exactly one watcher ends up attached after repeated mode switches.
     */
    private fun applyInputMode(isPhone: Boolean, isClearInput: Boolean) {
        binding.inputLayout.hint = getString(if (isPhone) R.string.hint_phone else R.string.hint_number)
        binding.etPhone.removeTextChangedListener(simpleWatcher)
        binding.etPhone.removeTextChangedListener(watcher)
        if (isPhone) {
            // In phone mode, an empty or blank field is seeded with the prefix and the caret is
            // put after its two characters, even when clearing was not requested.
            if (isClearInput || binding.etPhone.text.isNullOrBlank()) {
                binding.etPhone.setText("+7")
                binding.etPhone.setSelection(2)
            }
            binding.etPhone.addTextChangedListener(watcher)
        } else {
            if (isClearInput) {
                binding.etPhone.setText("")
            }
            binding.etPhone.addTextChangedListener(simpleWatcher)
        }
    }

    /**
     * The button for the active mode is disabled, so it cannot be pressed again. For example,
     * isNumber = true disables byNumberButton and enables byPhoneButton, with the two buttons'
     * background and text colors swapped.
     */
    private fun updateButtonColors(isNumber: Boolean) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.button_text)
        val deselectedColor = ContextCompat.getColor(requireContext(), R.color.button_background)
        val phoneBackground = if (isNumber) deselectedColor else selectedColor
        val numberBackground = if (isNumber) selectedColor else deselectedColor
        val phoneText = if (isNumber) selectedColor else deselectedColor
        val numberText = if (isNumber) deselectedColor else selectedColor
        binding.byPhoneButton.backgroundTintList = ColorStateList.valueOf(phoneBackground)
        binding.byNumberButton.backgroundTintList = ColorStateList.valueOf(numberBackground)
        binding.byPhoneButton.setTextColor(phoneText)
        binding.byNumberButton.setTextColor(numberText)
        binding.byPhoneButton.isEnabled = isNumber
        binding.byNumberButton.isEnabled = !isNumber
    }

    /**
     * Setting the error is posted to the input layout's message queue, so it runs after the
     * current pass. Clearing it, by contrast, happens at once.
     */
    private fun showErrorState(isError: Boolean) {
        if (isError) {
            binding.inputLayout.post {
                binding.inputLayout.error = getString(R.string.customer_not_found)
            }
        } else binding.inputLayout.isErrorEnabled = false
    }

    /**
     * Focus is requested again and the caret is placed at the position the mask watcher chose
     * after the text is replaced.
     */
    private fun setPhoneText(text: String, selection: Int) {
        binding.etPhone.setText(text)
        binding.etPhone.requestFocus()
        binding.etPhone.setSelection(selection)
    }

    /**
     * The enabled state also picks colors and label. When disabled, the label prompts for a phone
     * or a number depending on isPhone, and when enabled it always reads search.
     */
    private fun updateSearchButton(isEnable: Boolean, isPhone: Boolean) {
        val backgroundColor = if (isEnable) R.color.button_background else R.color.button_background_disabled
        val textColor = if (isEnable) R.color.button_text else R.color.button_text_disabled
        binding.searchButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), backgroundColor))
        binding.searchButton.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.searchButton.text = getString(
            if (isEnable) R.string.search
            else if (isPhone) R.string.enter_phone
            else R.string.enter_number
        )
        binding.searchButton.isEnabled = isEnable
    }

    private fun createViewModelFactory() = FragmentViewModelFactory(this)
}
