/*
 * Runs a non-cancelable bottom sheet where the user picks an optional date range and agent type
 * and submits them as a Filter. In onCreateView the binding is inflated and FilterViewModel
 * receives navArgs.state. Its LiveData then feeds handleFilterState, which drives the progress
 * indicator and the Clear action and prefills the fields. Date fields are filled only through
 * MaterialDatePicker in dot format. On submit the text is validated, parsed to millis and
 * reformatted as ISO, and scannerViewModel gets the Filter only if it differs from the state the
 * sheet opened with.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import app.binding.FragmentFilterSheetBinding
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import com.zaldelin.scanner.ui.states.FilterScreenState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import app.navigation2.FilterSheetFragmentArgs
import resource.ApiResource
import resource.LoadState
import app.ui.common.DateFormats.dotDateFormat
import app.ui.common.DateFormats.isoDateFormat
import app.viewmodel.FilterViewModel

class FilterSheetFragment : BaseBottomSheetFragment() {

    private var binding: FragmentFilterSheetBinding by viewBinding()

    private val filterViewModel: FilterViewModel by viewModels {
        FragmentViewModelFactory(this)
    }

    private val navArgs by navArgs<FilterSheetFragmentArgs>()

    // BaseBottomSheetFragment settings.
    override fun getTitleResId(): Int? = R.string.title_filter

    override fun isFullHeight(): Boolean = true

    override fun isSwipeEnabled() = false

    override fun isDraggable(): Boolean? = true

    override val isCancelable: Boolean = false

    // Agent Type
    private val packageAgentType = "packageAP"

    private val webAgentType = "WCActAgent"

    override fun createContentView(): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The date fields are set through these overlays and the picker, which keeps their text in
        // dot format so dotDateFormat.parse can read it back.
        binding.startDateOverlay.setOnClickListener(::openStartDatePicker)
        binding.endDateOverlay.setOnClickListener(::openEndDatePicker)
        binding.submitButton.setOnClickListener(::onApplyClicked)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleFilterState never touches a binding that is gone.
        filterViewModel.liveData.observe(viewLifecycleOwner, ::handleFilterState)
    }

    /**
     * Resets both date fields and their error highlights and falls back to the all-agents option.
     * Nothing is sent until Apply is pressed.
     */
    override fun onClearClick() {
        binding.tiStart.error = ""
        binding.etStart.setText("")
        binding.tiEnd.error = ""
        binding.etEnd.setText("")
        binding.rbAllAgents.isChecked = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before super.onCreateView runs, because createContentView reads
        // binding.root.
        binding = FragmentFilterSheetBinding.inflate(inflater, container, false)

        // Runs on each view creation, so the fields are refilled from navArgs.state whenever the
        // view is rebuilt.
        filterViewModel.applyFilter(navArgs.state)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Checks order only when both dates exist, and equal dates pass. For example, start 10.05 and
     * end 09.05 fails and marks both fields, while start 10.05 and end 10.05 passes.
     */
    private fun validateDateRange(startTime: Long?, endTime: Long?): Boolean {
        var isValid = true
        if (startTime != null && endTime != null) {
            isValid = endTime >= startTime
            if (!isValid) {
                showInputError(binding.tiStart)
                showInputError(binding.tiEnd)
            }
        }
        return isValid
    }

    /**
     * Only a half-filled range fails. Both blank means no date filter, and both filled is handed
     * on to validateDateRange.
     */
    private fun validateDateFields(start: String, end: String): Boolean =
        when {
            start.isNotBlank() && end.isBlank() -> {
                showInputError(binding.tiEnd)
                false
            }

            start.isBlank() && end.isNotBlank() -> {
                showInputError(binding.tiStart)
                false
            }

            else -> true
        }

    private fun handleFilterState(stateEvent: Event<ApiResource<FilterScreenState>>) {
        // Returns early when getContentIfNotHandled yields null, so the steps below run only for
        // content the event hands out.
        val loadState = stateEvent.getContentIfNotHandled() ?: return

        val isLoading = loadState.status == LoadState.LOADING

        scannerViewModel.setProgressState(
            ProgressState(
                isShow = isLoading,
            )
        )

        // Clear is disabled while loading so the fields cannot be reset while they are being
        // prefilled.
        setClearEnabled(!isLoading)

        if (loadState.status == LoadState.SUCCESS) {
            // Assumes a SUCCESS resource always carries data, and throws if it does not.
            val state = loadState.data!!
            // When isCons is set, the agent-type label and group are hidden and the type is left
            // as it is.
            binding.tvTypeLabel.isVisible = !state.isCons
            binding.rgTypes.isVisible = !state.isCons

            // Stored dates are ISO strings and are converted to dot format for display. If parsing
            // yields null, the field keeps its current text.
            state.fromDate?.let { iso ->
                isoDateFormat.parse(iso)?.let { localDate ->
                    val formatted = dotDateFormat.format(localDate)
                    binding.etStart.setText(formatted)
                }
            }

            state.toDate?.let { iso ->
                isoDateFormat.parse(iso)?.let { localDate ->
                    val formatted = dotDateFormat.format(localDate)
                    binding.etEnd.setText(formatted)
                }
            }

            if (!state.isCons) {
                // Any other type, including null, selects all agents, which matches the null type
                // that onApplyClicked sends for that option.
                when (state.type) {
                    packageAgentType -> { binding.rbPackageAgent.isChecked = true }
                    webAgentType -> { binding.rbWebAgent.isChecked = true }
                    else -> { binding.rbAllAgents.isChecked = true }
                }
            }
        }
    }

    private fun openStartDatePicker(view: View) {
        val fromText = binding.etStart.text.toString()
        // The current field text is parsed back to millis so the picker opens on the date already
        // chosen.
        val startMillis = if (fromText.isNotBlank()) {
            dotDateFormat.parse(fromText)?.time
        } else {
            null
        }

        showDatePicker(selection = startMillis, ::applyStartDate)
    }

    /**
     * The end field's error is cleared only if it holds a date. A blank end still carries the
     * missing-field error set by validateDateFields.
     */
    private fun applyStartDate(date: String) {
        binding.tiStart.error = ""

        if (binding.etEnd.text.toString().isNotBlank()) {
            binding.tiEnd.error = ""
        }

        binding.etStart.setText(date)
    }

    private fun openEndDatePicker(view: View) {
        val toText = binding.etEnd.text.toString()
        val endMillis = if (toText.isNotBlank()) {
            dotDateFormat.parse(toText)?.time
        } else {
            null
        }

        showDatePicker(selection = endMillis, ::applyEndDate)
    }

    /**
     * Mirrors applyStartDate: the start error is cleared only if the start field is filled.
     */
    private fun applyEndDate(date: String) {
        binding.tiEnd.error = ""

        if (binding.etStart.text.toString().isNotBlank()) {
            binding.tiStart.error = ""
        }

        binding.etEnd.setText(date)
    }

    /**
     * Steps are: check both-or-neither, parse, check order, map the radio selection, convert to
     * ISO, close the sheet, then send the Filter if it changed. Either failed check shows the same
     * toast and keeps the sheet open.
     */
    private fun onApplyClicked(view: View) {
        val fromText = binding.etStart.text.toString()
        val toText = binding.etEnd.text.toString()

        if (!validateDateFields(fromText, toText)) {
            scannerViewModel.setToastState(
                ToastState(text = getString(R.string.error_wrong_period))
            )
            return
        }

        val startMillis = if (fromText.isNotBlank()) {
            dotDateFormat.parse(fromText)?.time
        } else {
            null
        }

        val endMillis = if (toText.isNotBlank()) {
            dotDateFormat.parse(toText)?.time
        } else {
            null
        }

        if (!validateDateRange(startMillis, endMillis)) {
            scannerViewModel.setToastState(
                ToastState(text = getString(R.string.error_wrong_period))
            )
            return
        }

        // Radio three maps to the package type and radio one to the web type. Any other selection
        // gives null, meaning all agents.
        val type = when (binding.rgTypes.checkedRadioButtonId) {
            R.id.radio_group_form_radio_three -> packageAgentType
            R.id.radio_group_form_radio_one -> webAgentType
            else -> null
        }

        val fromDate = startMillis?.let(isoDateFormat::format)
        val toDate = endMillis?.let(isoDateFormat::format)

        hideSheet()

        val filter = Filter(fromDate, toDate, type)
        // An unchanged filter closes the sheet without sending a request.
        if (navArgs.state != filter) {
            scannerViewModel.setFilterRequest(
                filter = filter
            )
        }
    }

    private fun showInputError(textInput: TextInputLayout) {
        // A blank error only highlights the field; the error text view is hidden.
        textInput.error = " "
        // When the layout has exactly two children, the second one is hidden. With any other count
        // only the blank error is set.
        if (textInput.childCount == 2) {
            textInput.getChildAt(1).isVisible = false
        }
    }

    private fun showDatePicker(
        selection: Long?,
        onSelect: (String) -> Unit,
    ) {
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .setTheme(R.style.DatePickerTheme)
        if (selection != null) {
            builder.setSelection(selection)
        }

        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        builder.setCalendarConstraints(
            constraintsBuilder.build()
        )

        val picker = builder.build()
        // The positive button passes the selection in millis, which is formatted to dot format
        // before it reaches applyStartDate or applyEndDate.
        picker.addOnPositiveButtonClickListener { millis ->
            onSelect(dotDateFormat.format(millis))
        }

        picker.show(parentFragmentManager, null)
    }
}
