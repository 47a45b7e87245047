/*
 * Shows a bottom sheet for one product of a partner order, found by the barcode in the navigation
 * args, and lets the user confirm how many units of it to accept. The image, title and remaining
 * count are filled in when the view is created. When more than one unit is still unscanned, a
 * single-select chip row offers counts from 1 up to that number. The chosen count is kept in the
 * view model and restored when the chips are rebuilt. Confirming adds that count to the product's
 * scanned total, then either hands the whole order to the scanner view model or pauses scanning
 * and closes the sheet.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.partner.Product
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import com.google.android.material.chip.Chip
import app.binding.FragmentProductSheetBinding
import delegates.bindings
import factory.FragmentViewModelFactory
import app.navigation2.ProductSheetFragmentArgs
import app.ui.common.ImageLoader
import app.viewmodel.AcceptCountViewModel

class ProductSheetFragment : BaseBottomSheetFragment() {
    private val args by navArgs<ProductSheetFragmentArgs>()
    private val viewModel by viewModels<AcceptCountViewModel> { FragmentViewModelFactory(this) }

    private var binding by bindings<FragmentProductSheetBinding>()

    override fun isDismissible(): Boolean = false
    override fun isFullHeight(): Boolean = false

    override fun getTitleResId(): Int? = null

    /**
     * Reads binding, so it must only run after onCreateView has assigned it.
     */
    override fun createContentView(): ConstraintLayout = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before super.onCreateView runs, so binding is already available to
        // createContentView by the time the base class can ask for it.
        binding = FragmentProductSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val order = args.order
        val barcode = args.barcode

        // Takes the first item whose barcode matches; if none matches, the non-null assertion
        // throws a NullPointerException.
        val targetProduct = order.items.firstOrNull { it.barcode == barcode }!!

        ImageLoader.loadImage(targetProduct.imageUrl, binding.ivProduct)

        binding.labelSecondary.text = targetProduct.title
        binding.labelPrimary.text = getString(R.string.product_need_to_scan).format(targetProduct.count)

        binding.secondaryButton.setOnClickListener {
            onCloseClick(it)
        }

        binding.primaryButton.setOnClickListener {
            onConfirmClick(targetProduct, order, it)
        }

        // With notScanned 3, chips for 1, 2 and 3 are shown and spRv is hidden; with 1 or 0, only
        // spRv is shown and no chips are built.
        val showChips = targetProduct.notScanned > 1

        binding.containerChip.isVisible = showChips
        binding.spRv.isVisible = !showChips

        if (showChips) {
            var checkedChipId: Int? = null

            // One chip per count that can still be accepted
            (1..targetProduct.notScanned).forEach { index ->
                val chip = layoutInflater.inflate(R.layout.item_filter_action, binding.chipGroup, false) as Chip

                chip.id = View.generateViewId()
                chip.text = getString(R.string.scan_count_short).format(index)

                binding.chipGroup.addView(chip)

                chip.setOnCheckedChangeListener { _, isChecked -> onChipCheckedChanged(chip, index, isChecked) }

                // Remembers which chip matches the count the view model already holds, so that
                // chip can be checked once all chips exist.
                if (index == viewModel.acceptCount) {
                    checkedChipId = chip.id
                }
            }

            // Set after every chip is added and before check, so only one count can be selected at
            // a time.
            binding.chipGroup.isSingleSelection = true

            // Restore the chip of the currently selected count
            checkedChipId?.let { binding.chipGroup.check(it) }
        }
    }

    /**
     * Restyles the chip for its checked state. Only checking a chip updates the button label and
     * the accepted count, so unchecking one leaves the last chosen value in place.
     */
    private fun onChipCheckedChanged(chip: Chip, value: Int, isChecked: Boolean) {
        if (isChecked) {
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary_dark))
            chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_primary))

            binding.primaryButton.text = getString(R.string.product_accept_count).format(value)

            viewModel.acceptCount = value
        } else {
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_secondary))
            chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_surface_3))
        }
    }

    private fun onConfirmClick(product: Product, order: PartnerOrder, view: View) {
        // Disabled first so that repeated taps cannot add the same count more than once.
        binding.primaryButton.isEnabled = false
        // Changes the product inside the order, so isAllScanned below sees the new total; for
        // example, scannedCount 2 plus acceptCount 3 gives 5.
        product.scannedCount += viewModel.acceptCount

        // When every item is scanned, the order is passed on and this branch leaves the sheet
        // open. Otherwise scanning is paused and the sheet closes.
        if (order.isAllScanned) {
            scannerViewModel.setScanningOrder(order)
        } else {
            scannerViewModel.setScanActive(false)

            hideSheet()
        }
    }

    private fun onCloseClick(view: View) {
        hideSheet()
    }
}
