/*
 * Shows a small confirmation bottom sheet with no title and finish and cancel buttons. The sheet
 * cannot be cancelled by the back action. The binding is inflated in onCreateView before super
 * runs so createContentView can return its root. Both buttons only hide the sheet.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentFinishChekSheetBinding
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import delegates.viewBinding

class FinishCheckSheetFragment : BaseBottomSheetFragment() {

    // BaseBottomSheetFragment settings.
    override fun getTitleResId(): Int? = null

    override fun isFullHeight(): Boolean = false

    private var binding: FragmentFinishChekSheetBinding by viewBinding()

    override val isCancelable: Boolean = false

    override fun createContentView(): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.finishButton.setOnClickListener(::onConfirmClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFinishChekSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This handler behaves the same as onCancelClicked. Neither one reports which button was
     * pressed.
     */
    private fun onConfirmClicked(view: View) {
        hideSheet()
    }

    private fun onCancelClicked(view: View) {
        hideSheet()
    }
}
