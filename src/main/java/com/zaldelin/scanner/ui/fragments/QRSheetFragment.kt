/*
 * Bottom sheet that shows a QR bitmap from QRSheetViewModel. The sheet is not full height, cannot
 * be dragged and uses no custom background. onCreateView inflates the binding and starts the view
 * model, and createContentView later returns that same root. Each QR state update sets the image's
 * scale type and then swaps the image between a progress drawable, an error icon with an alert, or
 * the loaded bitmap. Both buttons simply hide the sheet.
 */
package com.zaldelin.scanner.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import com.zaldelin.scanner.ui.states.AlertState
import app.binding.FragmentQrSheetBinding
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState
import viewmodel.QRSheetViewModel

class QRSheetFragment : BaseBottomSheetFragment() {

    private var binding: FragmentQrSheetBinding by viewBinding()
    private val viewModel: QRSheetViewModel by viewModels { FragmentViewModelFactory(this) }

    override fun isFullHeight() = false

    override fun getBackgroundRes(): Int? = null

    override fun isDraggable(): Boolean? = false

    override fun getTitleRes(): Int? = R.string.payment_by_qr

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // createContentView reads binding, so binding is assigned here before super.onCreateView
        // runs.
        binding = FragmentQrSheetBinding.inflate(inflater, container, false)
        // start runs on each onCreateView, so a recreated view starts loading again.
        viewModel.start()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createContentView() = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener(this::onBackClicked)
        // The secondary button and the primary button both call hideSheet, so they have the same
        // effect.
        binding.secondaryButton.setOnClickListener(this::onCloseClicked)
        viewModel.qrState.observe(viewLifecycleOwner, this::renderQrState)
    }

    private fun onCloseClicked(view: View) = hideSheet()

    private fun onBackClicked(view: View) = hideSheet()

    private fun renderQrState(result: Event<ApiResource<Bitmap>>) {
        // When the event yields no content, the update is ignored and the current image stays.
        val resource = result.getContent() ?: return
        // Only the loaded bitmap is scaled with FIT_CENTER to fill the view. The progress and
        // error drawables use CENTER, so they keep their own size.
        val scaleType = when (resource.status) {
            LoadState.SUCCESS -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.CENTER
        }
        binding.iconView.scaleType = scaleType
        when (resource.status) {
            LoadState.ERROR -> {
                // On error, the icon is replaced as well as an alert being raised, so a stale QR
                // image is not left on screen.
                binding.iconView.setImageResource(R.drawable.ic_error)
                scannerViewModel.setAlertState(
                    AlertState(getString(R.string.title_error), resource.message!!)
                )
            }

            LoadState.LOADING -> {
                binding.iconView.setImageResource(R.drawable.ic_small_progress)
            }

            LoadState.SUCCESS -> {
                binding.iconView.setImageBitmap(resource.data)
            }
        }
    }
}
