/*
 * Shows the payment-success screen: a terms line with a clickable link, a continue button that
 * loads marks for the order passed in the navigation arguments, and a close control. The load
 * result comes back through the view model's marks stream and drives the host activity's progress
 * indicator, marks display or error alert. Both closing and going back clear the payment on the
 * host first.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentPaymentSuccessBinding
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import app.viewmodel.DeliveryMarksViewModel
import app.navigation2.PaymentSuccessArgs
import resource.ApiResource
import resource.LoadState
import app.ui.common.bold
import app.ui.common.build
import app.ui.common.clickable
import app.ui.common.concat
import app.ui.common.italic

class PaymentSuccessFragment : BaseFragment() {

    private var binding: FragmentPaymentSuccessBinding by viewBinding()

    private val viewModel: DeliveryMarksViewModel by viewModels(
        factoryProducer = { FragmentViewModelFactory(this) }
    )
    /**
     * Supplies orderId, which onContinueClick passes to loadMarks.
     */
    private val navArgs: PaymentSuccessArgs by navArgs()

    // Plain text followed by a clickable link part.
    private fun buildLinkedText(): SpannableString {
        // The bold lead-in gets a trailing space so the italic link text does not run into it.
        val text = bold(getString(R.string.payment_success_terms)).concat(" ")
        return text.concat(
            clickable(italic(getString(R.string.payment_success_terms_link)), true) { onTermsClick() }
        )
    }

    private fun onTermsClick() {
        requireHostActivity().openTerms()
    }

    // Shows the marks on success or an alert with the error message.
    private fun handleResult(event: Event<ApiResource<MarksWrapper>>) {
        // Each event is acted on once; when getContentIfNotHandled yields null, the progress state
        // and any alert are left as they are.
        val resource = event.getContentIfNotHandled() ?: return
        // Progress shows only while LOADING, so a SUCCESS or ERROR result hides it before showing
        // marks or the alert.
        requireHostActivity().setProgressState(ProgressState(isShow = resource.status == LoadState.LOADING))
        when (resource.status) {
            // A SUCCESS resource is expected to carry data and an ERROR resource a message, since
            // both are force-unwrapped.
            LoadState.SUCCESS -> requireHostActivity().showMarks(resource.data!!)
            LoadState.ERROR -> requireHostActivity()
                .showAlert(
                    AlertState(
                        title = getString(R.string.error_title),
                        message = resource.message!!
                    )
                )
            else -> Unit
        }
    }

    private fun onContinueClick(view: View) {
        // Nothing is returned here; the result arrives through viewModel.marks, which is observed
        // in onViewCreated.
        viewModel.loadMarks(navArgs.orderId)
    }

    private fun onCloseClick(view: View) {
        // Clearing the payment before navigating back matches onBackPressed, so both ways out
        // leave the host in the same state.
        requireHostActivity().clearPayment()
        requireHostActivity().navigateBack()
    }

    override fun getTitleRes(): Int? {
        return R.string.payment_success_title
    }

    override fun createToolbarState(): ToolbarState {
        return ToolbarState(R.color.payment_success_accent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and is not added twice when the view is recreated.
        viewModel.marks
            .observe(viewLifecycleOwner) { handleResult(it) }
        binding.btnNext.setOnClickListener { onContinueClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    override fun onBackPressed() {
        requireHostActivity().clearPayment()
        super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated reads it to attach the click
        // listeners.
        binding = FragmentPaymentSuccessBinding.inflate(inflater, container, false)
        binding.tvAcceptTerms.text = build { buildLinkedText() }
        // Without LinkMovementMethod the clickable span would not respond to taps, so onTermsClick
        // would never run.
        binding.tvAcceptTerms.movementMethod = LinkMovementMethod.getInstance()
        // This colour is painted behind the link while it is pressed.
        binding.tvAcceptTerms.highlightColor = ContextCompat.getColor(requireContext(), R.color.link_highlight)
        return binding.root
    }
}
