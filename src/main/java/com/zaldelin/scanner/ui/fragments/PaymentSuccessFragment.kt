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
import events.Event
import factories.FragmentViewModelFactory
import app.viewmodel.DeliveryMarksViewModel
import app.navigation2.PaymentSuccessArgs
import results.Resource
import results.Status
import spans.appendText
import spans.buildSpannableString
import spans.clickable
import spans.concat
import spans.italic
import spans.strong

class PaymentSuccessFragment : BaseFragment() {

    private var binding: FragmentPaymentSuccessBinding by viewBinding()

    private val viewModel: DeliveryMarksViewModel by viewModels(
        factoryProducer = { FragmentViewModelFactory(this) }
    )
    private val navArgs: PaymentSuccessArgs by navArgs()

    // Plain text followed by a clickable link part.
    private fun buildLinkedText(): SpannableString {
        val text = appendText(strong(getString(R.string.payment_success_terms)), " ")
        return concat(
            text,
            clickable(italic(getString(R.string.payment_success_terms_link)), true) { onTermsClick() }
        )
    }

    private fun onTermsClick() {
        requireHostActivity().openTerms()
    }

    // Shows the marks on success or an alert with the error message.
    private fun handleResult(event: Event<Resource<MarksWrapper>>) {
        val resource = event.getContentIfNotHandled() ?: return
        requireHostActivity().setProgressState(ProgressState(isActive = resource.status == Status.LOADING))
        when (resource.status) {
            Status.SUCCESS -> requireHostActivity().showMarks(resource.data!!)
            Status.ERROR -> requireHostActivity()
                .showAlert(
                    AlertState(
                        message = getString(R.string.error_title),
                        additionMessage = resource.message!!
                    )
                )
            else -> Unit
        }
    }

    private fun onContinueClick(view: View) {
        viewModel.loadMarks(navArgs.paymentId)
    }

    private fun onCloseClick(view: View) {
        requireHostActivity().clearPayment()
        requireHostActivity().navigateBack()
    }

    override fun getTitleRes(): Int? {
        return R.color.payment_success_accent
    }

    override fun createToolbarState(): ToolbarState {
        return ToolbarState(R.color.payment_success_accent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        binding = FragmentPaymentSuccessBinding.inflate(inflater, container, false)
        binding.tvAcceptTerms.text = buildSpannableString { buildLinkedText() }
        binding.tvAcceptTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAcceptTerms.highlightColor = ContextCompat.getColor(requireContext(), R.color.link_highlight)
        return binding.root
    }
}
