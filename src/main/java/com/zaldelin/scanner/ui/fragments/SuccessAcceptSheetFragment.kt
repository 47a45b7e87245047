/*
 * A bottom sheet that confirms an accepted partner order, which it reads from its navigation
 * arguments. The sheet cannot be dismissed and does not fill the screen. The binding is inflated
 * in onCreateView and later returned as the content view. Once the view exists, the title shows
 * the order number, close hides the sheet, and confirm passes the order to the shared main view
 * model to open.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import app.binding.FragmentSuccessAcceptSheetBinding
import delegates.viewBinding
import app.navigation2.SuccessAcceptSheetArgs

class SuccessAcceptSheetFragment : BaseBottomSheetFragment() {
    private val args by navArgs<SuccessAcceptSheetArgs>()
    private var binding by viewBinding<FragmentSuccessAcceptSheetBinding>()

    override fun isDismissible() = false
    override fun isFullHeight() = false
    override fun getTitleResId(): Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val order = args.order
        // The title string is a format pattern, and order.head.number fills its placeholder
        // through Kotlin's String.format.
        binding.titleText.text = getString(R.string.success_accept_title).format(order.head.number)
        binding.closeButton.setOnClickListener(::onDismissClick)
        // Confirm only asks the view model to open the order and does not call hideSheet, so any
        // closing of the sheet happens outside this class.
        binding.confirmButton.setOnClickListener { onConfirmClick(order, it) }
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * binding must be set before the base onCreateView runs, because createContentView returns
     * binding.root and would have no view if it were called earlier.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSuccessAcceptSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onDismissClick(view: View) {
        hideSheet()
    }

    private fun onConfirmClick(order: PartnerOrder, view: View) {
        mainViewModel.openOrder(order)
    }
}
