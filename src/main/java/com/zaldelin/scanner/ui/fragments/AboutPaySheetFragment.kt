/*
 * Shows a fixed bottom sheet with no title and a two-button bar. It cannot be dragged and does not
 * open expanded. onCreateView assigns the binding before delegating to the base class, so any
 * later createContentView call returns the inflated root.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonBarBinding
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import delegates.FragmentBindingProperties

class AboutPaySheetFragment : BaseBottomSheetFragment() {
    override fun getTitleResId(): Int? {
        return null
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons just close the sheet, and neither reports a choice, so the two paths end
        // the same way.
        binding.secondaryButton.setOnClickListener({ hideSheet() })
        binding.primaryButton.setOnClickListener({ hideSheet() })
    }

    override fun createContentView(): ConstraintLayout {
        return binding.getRoot()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonBarBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private var binding: ButtonBarBinding by FragmentBindingProperties.of(this)
}
