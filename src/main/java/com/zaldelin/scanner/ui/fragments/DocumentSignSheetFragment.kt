/*
 * Shows a sheet asking a signatory to confirm signing one or two documents from the bundle in the
 * navigation arguments. The sign button is enabled and tinted only while the option checkbox is
 * checked. Both buttons close the sheet through hideSheet, but only the sign button first sets a
 * local flag. When the shared view model's dismissEvent fires, the bundle is signed only if that
 * flag is set.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import app.binding.FragmentDocumentSignSheetBinding
import delegates.bindingDelegate
import app.navigation2.DocumentSignSheetFragmentArgs

class DocumentSignSheetFragment : BaseBottomSheetFragment() {

    override fun getBackgroundRes(): Int? = null
    override val wrapHeight: Boolean? = false
    override fun isDraggable(): Boolean? = false
    override fun getTitleResId(): Int? = null
    override fun isFullHeight(): Boolean = false

    private var binding: FragmentDocumentSignSheetBinding by bindingDelegate()
    private val args by navArgs<DocumentSignSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated before super runs, so binding.root already exists when
        // createContentView returns it.
        binding = FragmentDocumentSignSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val document = args.document
        // Only the first two documents are shown, and documents[0] requires the list to hold at
        // least one entry.
        val isPair = document.documents.size > 1
        binding.tvSignatory.setText(args.signatory)
        binding.tvDocument1.setText(document.documents[0].name)
        binding.tvDocument2.isVisible = isPair
        if (isPair) {
            binding.tvDocument2.setText(document.documents[1].name)
        }
        // Applies the checkbox's current state, which may be restored, before the listener exists,
        // so the button matches from the start.
        updateSignButton(binding.optionCheckBox.isChecked)
        binding.optionCheckBox.setOnCheckedChangeListener { v, isChecked ->
            updateSignButton(isChecked)
        }
        binding.cancelButton.setOnClickListener {
            hideSheet()
        }
        // Captured by both click listeners and the observer, it is created fresh with each view,
        // so a recreated view starts unsigned.
        var isSign = false
        binding.signButton.setOnClickListener {
            isSign = true
            hideSheet()
        }
        // The bundle is signed only when the sheet was closed through the sign button
        contractViewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (isSign) {
                contractViewModel.signBundle(document)
            }
        }
    }

    private fun updateSignButton(isChecked: Boolean) {
        var colorId = if (isChecked) R.color.sign_button_enabled else R.color.sign_button_disabled
        var textColorId = if (isChecked) R.color.sign_button_text_enabled else R.color.sign_button_text_disabled
        binding.signButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorId)))
        binding.signButton.setTextColor(ContextCompat.getColor(requireContext(), textColorId))
        // Disabling the button blocks sign clicks while the box is unchecked, on top of the color
        // change.
        binding.signButton.setEnabled(isChecked)
    }

    /**
     * Relies on onCreateView having assigned binding first.
     */
    override fun createContentView(): NestedScrollView {
        return binding.root
    }
}
