/*
 * Lets the user enter a sum for a recipient taken from the navigation arguments and submits it to
 * the view model. Each edit first passes DecimalInputFilter, which rejects any result that is not
 * a plain decimal with up to ten integer and two fraction digits. The text watcher then parses the
 * accepted text and enables the confirm button only for values of at least 1. The preset chips
 * write fixed amounts through the same filter and watcher. Both the Done key and the button pass
 * the raw text to confirm, and each check event from the view model goes to the router.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.ToolbarState
import base.BaseFragment
import app.binding.FragmentInputSumBinding
import delegates.bindingDelegate
import factory.FragmentViewModelFactory
import app.navigation2.InputSumFragmentArgs
import app.ui.common.showKeyboardWhenReady
import viewmodels.InputSumViewModel
import java.math.BigDecimal
import java.util.regex.Pattern

class InputSumFragment : BaseFragment() {

    override fun getToolbarState(): ToolbarState {
        return ToolbarState(labelId = R.string.input_sum_title, showBack = false, showClose = true)
    }

    override fun isToolbarVisible() = true


    private val viewModel by viewModels<InputSumViewModel> { FragmentViewModelFactory(this) }

    private val args: InputSumFragmentArgs by navArgs()

    private var binding: FragmentInputSumBinding by bindingDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInputSumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recipient = args.customer

        binding.tvRecipientName.text = recipient.fullName
        binding.tvRecipientLogin.text = if (recipient.isByPhone) recipient.getCorrectedPhone() else recipient.username

        // Sets the button state once before the watcher is attached, so an empty field starts with
        // the disabled look and label.
        updateConfirmButton(!binding.etSum.text.isNullOrBlank())
        // Show the keyboard for the sum field
        showKeyboardWhenReady(requireActivity().window, binding.etSum)

        val minSum = BigDecimal("1")

        // Listen for text changes to enable/disable the button
        binding.etSum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that passed the filter can still fail to parse: a lone "." throws, and it
                // is treated as zero, which keeps the button disabled.
                val currentValue = if (!s.isNullOrBlank()) {
                    try {
                        BigDecimal(s.toString())
                    } catch (e: NumberFormatException) {
                        BigDecimal.ZERO
                    }
                } else {
                    BigDecimal.ZERO
                }

                // BigDecimal comparison ignores scale. So "0.99" is below 1 and disables the
                // button, while "1.00" equals 1 and enables it.
                val isEnable = when {
                    s.isNullOrBlank() -> false
                    currentValue >= minSum -> true
                    else -> false
                }

                updateConfirmButton(isEnable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Action on "Done" key in EditText
        binding.etSum.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.buttonAction.isEnabled) {
                // This branch runs only while the button is enabled, so the Done key keeps the
                // same minimum-of-1 rule as the button.
                viewModel.confirm(recipient, binding.etSum.text.toString())
                true
            } else {
                // Returning false leaves the Done action to the editor's default handling.
                false
            }
        }

        // The filter also applies to the chips' setText calls. With 10 and 2, "1234567890.12" is
        // accepted, but an eleventh integer digit or a third fraction digit is rejected.
        binding.etSum.filters = arrayOf(DecimalInputFilter(10, 2))

        binding.chip500.setOnClickListener {
            binding.etSum.setText("500")
            // Puts the cursor after the three characters so further typing appends to the preset
            // amount.
            binding.etSum.setSelection(3)

        }
        binding.chip1000.setOnClickListener {
            binding.etSum.setText("1000")
            binding.etSum.setSelection(4)

        }
        binding.chip2000.setOnClickListener {
            binding.etSum.setText("2000")
            binding.etSum.setSelection(4)
        }

        // Submit the entered sum
        binding.buttonAction.setOnClickListener {
            viewModel.confirm(recipient, binding.etSum.text.toString())
        }

        // An event whose content is null is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            val check = event.content ?: return@observe

            router.handleCheck(check)
        }
    }

    /**
     * Colours, label and enabled flag are set together, so the button's look matches whether it
     * accepts clicks.
     */
    private fun updateConfirmButton(isEnable: Boolean) {
        val backgroundColorRes =
            if (isEnable) R.color.button_enabled_background else R.color.button_disabled_background
        val textColorRes =
            if (isEnable) R.color.button_enabled_text else R.color.button_disabled_text
        val buttonText = if (isEnable) R.string.input_sum_button_enabled else R.string.input_sum_button_disabled

        binding.buttonAction.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), backgroundColorRes))
        binding.buttonAction.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
        binding.buttonAction.text = getString(buttonText)

        binding.buttonAction.isEnabled = isEnable
    }

    // Rejects any edit whose result is not a number with at most maxDigits integer digits
    // and at most maxFraction digits after the point
    class DecimalInputFilter(maxDigits: Int, maxFraction: Int) : InputFilter {
        /**
         * The first branch matches an integer part alone; the second matches an integer part, a
         * point and a fraction. Either part may be empty, so "", "." and ".5" all match, because
         * matches() must cover the whole string.
         */
        private val pattern = Pattern.compile("(\\d{0,$maxDigits})|(\\d{0,$maxDigits}\\.\\d{0,$maxFraction})")

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit: an empty source means the range
            // dstart..dend is deleted, otherwise source replaces that range.
            val nextString = if (source.isEmpty()) {
                dest.removeRange(dstart, dend)
            } else {
                dest.replaceRange(dstart, dend, source)
            }
            // On a mismatch, a deletion is undone by returning the deleted text, and an insertion
            // is dropped by returning ""; null keeps the edit. Example: with "12.34", typing "5"
            // at the end gives "12.345", which has three fraction digits, so "" is returned.
            return if (!pattern.matcher(nextString).matches()) {
                if (source.isEmpty()) dest.subSequence(dstart, dend) else ""
            } else {
                null
            }
        }
    }
}
