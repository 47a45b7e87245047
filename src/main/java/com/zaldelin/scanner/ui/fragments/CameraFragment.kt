/*
 * Runs a CameraX preview and an ML Kit barcode analysis stream whose behaviour depends on a camera
 * mode (RETURN, ACCEPT or SCAN_PRODUCT) kept in CameraViewModel. The camera permission is checked
 * on start and resume. Once it is granted and the provider has arrived, startCamera picks a
 * preview size once, rebinds the preview and, depending on the mode and the loading and processing
 * flags, binds analysis. A decoded code stops the processor, marks processing and hands the text
 * to CameraViewModel. The order, partner-order and accept LiveData then drive progress, alerts and
 * mode changes through the shared scannerViewModel, and applyCameraState redraws the frame, hint,
 * order panel, toolbar and manual-input button for each new mode.
 */
package com.zaldelin.scanner.ui.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import barcode.ScanResult
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentCameraBinding
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import com.zaldelin.scanner.models.contract.data.scanner.OrderResponse
import com.zaldelin.scanner.models.contract.data.screenhelper.OrderError
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.CameraType
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.common.MlKitException
import delegates.fragmentBinding
import factory.FragmentViewModelFactory
import logging.CrashReporter
import app.navigation2.CameraFragmentArgs
import processing.ImageProcessor
import processing.MlKitImageProcessor
import resource.LoadState
import app.ui.common.DateFormats
import app.ui.common.IntentLauncher
import viewmodel.CameraViewModel

class CameraFragment: BaseFragment() {

    /**
     * Supplies the starting camera type, which onCreateView passes to the view model each time the
     * view is inflated.
     */
    private val args: CameraFragmentArgs by navArgs()
    /**
     * Holds the mode, torch, scan-active and processing flags and the partner order, so the
     * binding code reads state from here rather than from views.
     */
    private val cameraViewModel: CameraViewModel by viewModels { FragmentViewModelFactory(this) }
    internal var binding: FragmentCameraBinding by fragmentBinding()

    /**
     * Arrives asynchronously through getCameraProviderLiveData; until then startCamera,
     * bindPreview and the unbind calls do nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var imageProcessor: ImageProcessor? = null
    private var cameraSelector: CameraSelector? = null
    private var previewSize: Size? = null
    /**
     * Set only in bindPreview, so torch calls made before the first bind fall through the safe
     * calls without effect.
     */
    private var camera: Camera? = null
    /**
     * Used both for the selector and for the characteristics lookup, so the chosen preview size
     * comes from the same lens that is bound.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Only the most recent dialog from showDialog is kept, so onDestroyView can dismiss that one.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        cameraViewModel.setInitialType(args.type)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Asks only when the permission is missing; onResume checks again and starts the camera
        // once it is granted.
        if (!hasCameraPermission()) {
            scannerViewModel.requestCameraPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        val permissionGranted = hasCameraPermission()
        // Without permission the whole layout is hidden, so neither the preview surface nor the
        // controls show.
        binding.root.visibility = if (permissionGranted) View.VISIBLE else View.GONE
        if (permissionGranted) {
            // Does nothing if the provider has not arrived yet; in that case the provider observer
            // starts the camera.
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // The torch is turned off on pause, but the view model flag is left as it is, so
        // bindPreview turns the torch back on when the camera is next bound.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(false)
        }
        // No frames are decoded while paused; the analysis use case stays bound until startCamera
        // calls unbindAll.
        imageProcessor?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the last dialog so it does not stay on screen after the view is gone.
        alertDialog?.dismiss()
        imageProcessor?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selector must exist before any binding, because bindPreview and bindAnalysisUseCase
        // both assert it is non-null.
        CameraSelector.Builder().requireLensFacing(lensFacing).build()
            .also { cameraSelector = it }
        // Restores the torch icon from the view model after the view is recreated.
        binding.ivHighlight.isSelected = cameraViewModel.isTorchOn()
        binding.ivHighlight.setOnClickListener {
            // Taps are ignored on devices without a flash; bindPreview also hides the icon then.
            if (camera?.cameraInfo?.hasFlashUnit() == true) {
                val newState = !it.isSelected
                it.isSelected = newState
                camera?.cameraControl?.enableTorch(newState)
                cameraViewModel.setTorchOn(newState)
            }
        }
        // Ends the current scan session, redraws the UI for the unchanged mode and asks for a
        // reload.
        binding.cornerTopRight.setOnClickListener {
            cameraViewModel.setScanActive(false)
            applyCameraState(cameraViewModel.getCameraType())
            scannerViewModel.requestReload()
        }
        // Without permission, the permission-trigger observer applies the state later.
        if (hasCameraPermission()) {
            applyCameraState(cameraViewModel.getCameraType())
        }
        with(binding) {
            bInputNumber.setOnClickListener { view ->
                imageProcessor?.stop()
                scannerViewModel.requestInputCode()
            }
            // Rebuilds the processor and analysis use case, then refreshes the order panel and the
            // scan button's enabled state.
            bScan.setOnClickListener { view ->
                if (hasCameraPermission()) {
                    cameraViewModel.setScanActive(true)
                    bindAnalysisUseCase()
                    updateUiForState(cameraViewModel.getCameraType())
                }
            }
            // Requires a partner order to be set; in this fragment that happens in the
            // product-scan order observer.
            bDone.setOnClickListener { view ->
                cameraViewModel.setScanActive(false)
                imageProcessor?.stop()
                scannerViewModel.setPartnerOrder(cameraViewModel.getPartnerOrder()!!)
                updateUiForState(cameraViewModel.getCameraType())
            }
        }

        // Covers a provider that arrives after onResume. Calling startCamera twice is harmless
        // because it unbinds everything before binding again.
        cameraViewModel.getCameraProviderLiveData().observe(viewLifecycleOwner, CameraObserverAdapter {
            cameraProvider = it
            if (hasCameraPermission()) {
                startCamera()
            }
        })
        scannerViewModel.getPermissionCheckTrigger().observe(viewLifecycleOwner, CameraObserverAdapter {
            // Each trigger event is handled once; a repeated delivery of the same event is
            // skipped.
            if (it.getContentIfNotHandled() != null) {
                val hasPermission = hasCameraPermission()
                if (!hasPermission) {
                    // A rationale means the user can be asked again, so the dialog requests the
                    // permission again. Without one while still denied, the dialog sends the user
                    // to the app settings instead.
                    if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showDialog(
                            message = getString(R.string.camera_permission_message),
                            positiveButton = getString(R.string.grant_permission),
                            negativeButton = getString(R.string.cancel),
                            onAction = {
                                scannerViewModel.requestCameraPermission()
                            }
                        )
                    } else {
                        showDialog(
                            message = getString(R.string.camera_permission_message),
                            positiveButton = getString(R.string.open_settings),
                            negativeButton = getString(R.string.cancel),
                            onAction = {
                                IntentLauncher.openSettings()
                            }
                        )
                    }
                }
                // Visibility and mode UI are refreshed whether or not permission was granted; the
                // camera starts only when it was.
                binding.root.visibility = if (hasPermission) View.VISIBLE else View.GONE
                applyCameraState(cameraViewModel.getCameraType())
                if (hasPermission) {
                    startCamera()
                }
            }
        })
        cameraViewModel.getOrderLiveData().observe(viewLifecycleOwner, CameraObserverAdapter{
            val data = it.getContentIfNotHandled() ?: return@CameraObserverAdapter
            // Controls are dimmed and the loading hint is shown only while the request is in
            // LOADING.
            showLoadingState(data.state == LoadState.LOADING)
            when(data.state) {
                LoadState.LOADING -> {
                    scannerViewModel.setProgressState(ProgressState())
                }
                LoadState.SUCCESS -> {
                    val order = data.data as OrderResponse
                    // Expects at least one shipment and passes on the last one in the list.
                    scannerViewModel.setOrder(order.dShipments.last())
                    scannerViewModel.setProgressState(ProgressState(isVisible = false))
                    // Clears the flag set when a code was decoded, so the scan button and
                    // startCamera can run analysis again.
                    cameraViewModel.setProcessing(false)
                }
                LoadState.ERROR -> {
                    scannerViewModel.setProgressState(ProgressState(isVisible = false))
                    cameraViewModel.setProcessing(false)
                    // An error without data gives a plain alert. An error with data gives an
                    // order-specific error that carries the order's error code.
                    if (data.data == null) {
                        scannerViewModel.setAlertState(AlertState(message = data.message!!))
                    } else {
                        val order = data.data as OrderResponse
                        scannerViewModel.setOrderError(OrderError(data.message!!, order.orderCodeError))
                    }
                }
            }
        })
        cameraViewModel.getPartnerOrderLiveData().observe(viewLifecycleOwner, CameraObserverAdapter{
            val data = it.getContentIfNotHandled() ?: return@CameraObserverAdapter
            // The order panel and scanned count are refreshed before branching, so both outcomes
            // show current counts.
            updateUiForState(cameraViewModel.getCameraType())
            when(data.state) {
                LoadState.ERROR -> {
                    showDialog(
                        title = getString(R.string.partner_order_error),
                        message = data.message!!,
                        positiveButton = getString(R.string.ok)
                    )
                }
                LoadState.SUCCESS -> {
                    // Pairs the current partner order with the returned data; nothing happens when
                    // no partner order is held.
                    cameraViewModel.getPartnerOrder()?.let {
                        scannerViewModel.setOrderAndBarcode(it to data.data!!)
                    }
                }
                else -> {}
            }
        })
        cameraViewModel.getAcceptLiveData().observe(viewLifecycleOwner, CameraObserverAdapter{
            val data = it.getContentIfNotHandled() ?: return@CameraObserverAdapter
            showLoadingState(data.state == LoadState.LOADING)
            when(data.state) {
                LoadState.LOADING -> {
                    scannerViewModel.setProgressState(ProgressState())
                }
                LoadState.SUCCESS -> {
                    val response = data.data as PartnerOrderResponse
                    // A successful response can still carry an error. In that case, confirming the
                    // dialog or cancelling it both clear processing and rebind analysis.
                    if (response.error != null) {
                        scannerViewModel.setProgressState(ProgressState(isVisible = false))
                        showDialog(
                            title = getString(R.string.accept_order_error),
                            message = getString(R.string.accept_order_error_message),
                            positiveButton = getString(R.string.ok),
                            onAction = {
                                if (hasCameraPermission()) {
                                    cameraViewModel.setProcessing(false)
                                    bindAnalysisUseCase()
                                }
                            },
                            onCancel = {
                                if (hasCameraPermission()) {
                                    cameraViewModel.setProcessing(false)
                                    bindAnalysisUseCase()
                                }
                            }
                        )
                    } else {
                        // When the response has no order, only the processing flag and the
                        // progress indicator are reset.
                        cameraViewModel.setProcessing(false)
                        scannerViewModel.setProgressState(ProgressState(isVisible = false))
                        (data.data as PartnerOrderResponse).order?.let {
                            // The camera goes on with the order's products: they are scanned once back from its screen
                            scannerViewModel.setProductScanOrder(it)
                            scannerViewModel.setPartnerOrder(it)
                        }
                    }
                }
                LoadState.ERROR -> {
                    scannerViewModel.setProgressState(ProgressState(isVisible = false))
                    // A failed request only hides progress and shows an alert; analysis is not
                    // rebound here.
                    scannerViewModel.setAlertState(AlertState(
                        title = getString(R.string.error),
                        message = data.message!!
                    ))
                }
            }
        })
        scannerViewModel.getScanEnabled().observe(viewLifecycleOwner, CameraObserverAdapter {
            if (it.getContentIfNotHandled() != null) {
                // Each scan-enabled event rebinds analysis; unlike the other resume paths, it does
                // not check permission first.
                bindAnalysisUseCase()
            }
        })
        scannerViewModel.getProductScanOrder().observe(viewLifecycleOwner, CameraObserverAdapter {
            // Switching to product scanning stores the order and redraws the UI. Analysis is not
            // rebound here; that happens when bScan is tapped or another event rebinds it.
            val order = it.getContentIfNotHandled() ?: return@CameraObserverAdapter
            val newCameraType = CameraType.SCAN_PRODUCT
            cameraViewModel.setPartnerOrder(order)
            cameraViewModel.setCameraType(newCameraType)
            applyCameraState(newCameraType)
        })
        scannerViewModel.getScanActive().observe(viewLifecycleOwner, CameraObserverAdapter{
            val isStop = it.getContentIfNotHandled()
            if (isStop != null) {
                // true maps to ACCEPT and false to SCAN_PRODUCT, and the UI is redrawn for the new
                // mode.
                val nextCameraType = if (isStop) {
                    CameraType.ACCEPT
                } else {
                    CameraType.SCAN_PRODUCT
                }
                cameraViewModel.setCameraType(nextCameraType)
                applyCameraState(nextCameraType)
            }
        })
        scannerViewModel.getResumeScanning().observe(viewLifecycleOwner, CameraObserverAdapter {
            if (it.getContentIfNotHandled() != null) {
                // Resume events are acted on only in ACCEPT mode; in other modes they are dropped.
                if (cameraViewModel.getCameraType() == CameraType.ACCEPT) {
                    if (hasCameraPermission()) {
                        bindAnalysisUseCase()
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // In SCAN_PRODUCT, Back returns to ACCEPT and resumes scanning instead of leaving. Without
        // permission the press does nothing at all.
        if (cameraViewModel.getCameraType() == CameraType.SCAN_PRODUCT) {
            if (hasCameraPermission()) {
                cameraViewModel.setCameraType(CameraType.ACCEPT)
                applyCameraState(cameraViewModel.getCameraType())
                bindAnalysisUseCase()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getToolbarState(): ToolbarState? {
        // Only RETURN mode shows a back arrow; the other modes use the base toolbar.
        return if (cameraViewModel.getCameraType() == CameraType.RETURN) {
            ToolbarState(isShowBack = true)
        } else super.getToolbarState()
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the first camera whose lens facing matches. An access error is logged and gives
     * null, which makes selectPreviewSize fall back to its default.
     */
    private fun findCameraCharacteristics(context: Context, lensFacing: Int): CameraCharacteristics? {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (cameraId in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(cameraId)
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing) {
                    return characteristics
                }
            }
        } catch (e: CameraAccessException) {
            CrashReporter.logError(e)
        }
        return null
    }

    private fun selectPreviewSize() {
        // Portrait default, used when no characteristics are found and preferred when the lens
        // offers it.
        val defaultSize = Size(1080, 1920)
        val characteristics = findCameraCharacteristics(requireActivity(), lensFacing)
        this.previewSize = if (characteristics != null) {
            // Normalize the output sizes to portrait orientation before matching
            val sizes = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!.getOutputSizes(
                SurfaceTexture::class.java).toList().map {
                // Landscape sizes are swapped, so 1920x1080 becomes 1080x1920 and can then equal
                // the default.
                if (it.width > it.height) {
                    Size(it.height, it.width)
                } else {
                    it
                }
            }
            // An exact match wins; otherwise the tallest size is used. For example, [720x1280,
            // 1440x2560] gives 1440x2560, and an empty list gives null.
            sizes.find { it == defaultSize } ?: sizes.maxByOrNull { it.height }
        } else defaultSize
    }

    private fun startCamera() {
        // The size is computed once per fragment instance and reused on every later resume.
        if (previewSize == null) {
            selectPreviewSize()
        }
        cameraProvider?.let { provider ->
            provider.unbindAll()
            bindPreview()
            // Analysis is bound in RETURN or ACCEPT only before an order is loaded, and in
            // SCAN_PRODUCT only while no code is being processed. For example, ACCEPT with a
            // loaded order binds the preview only, until a resume event rebinds analysis.
            if ((cameraViewModel.getCameraType() == CameraType.RETURN && !cameraViewModel.isOrderLoaded()) ||
                (cameraViewModel.getCameraType() == CameraType.SCAN_PRODUCT && !cameraViewModel.isProcessing()) ||
                cameraViewModel.getCameraType() == CameraType.ACCEPT && !cameraViewModel.isOrderLoaded()) {
                bindAnalysisUseCase()
            }
        }
    }

    private fun bindPreview() {
        cameraProvider?.let { provider ->
            preview?.let {
                // Unbinding the previous preview keeps a single preview use case bound.
                provider.unbind(it)
            }
            Preview.Builder().setTargetResolution(previewSize!!).build().also {
                preview = it
            }.apply {
                setSurfaceProvider(binding.previewView.surfaceProvider)
                // Binding to the fragment lifecycle lets CameraX stop and restart the camera with
                // the fragment's start and stop.
                this@CameraFragment.camera = provider.bindToLifecycle(this@CameraFragment, cameraSelector!!, this)
                val cameraInfo = camera?.cameraInfo
                val hasTorch = camera != null && cameraInfo != null && cameraInfo.hasFlashUnit()
                // INVISIBLE keeps the icon's layout space when the lens has no flash.
                binding.ivHighlight.visibility = if (!hasTorch) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                if (hasTorch) {
                    // Re-applies the saved torch state on every bind, including after a pause
                    // turned it off.
                    camera?.cameraControl?.enableTorch(cameraViewModel.isTorchOn())
                }
            }
        }
    }

    private fun bindAnalysisUseCase() {
        // The old analysis use case and processor are removed first, so only one analyzer and one
        // processor are active.
        cameraProvider.let { provider ->
            imageAnalysis?.let {
                provider?.unbind(it)
            }
            imageProcessor?.stop()
            try {
                // Barcode format flags passed to the processor for each camera mode
                val format = when(cameraViewModel.getCameraType()) {
                    CameraType.RETURN -> 16
                    CameraType.SCAN_PRODUCT -> 32
                    else -> 256
                }
                // The result callback stops further decoding, marks processing, ends the scan
                // session and passes on the code text if present.
                imageProcessor = MlKitImageProcessor(
                    requireActivity(),
                    format
                ) { it: ScanResult ->
                    imageProcessor?.stop()
                    cameraViewModel.setProcessing(true)
                    cameraViewModel.setScanActive(false)
                    it.text?.let {
                        cameraViewModel.setScannedCode(it)
                    }
                }
            } catch (e: Exception) {
                CrashReporter.log("Can not create image processor: $e")
                Toast.makeText(
                    requireActivity(),
                    e.localizedMessage,
                    Toast.LENGTH_LONG).show()
                // When the processor cannot be built, analysis stays unbound, because the old use
                // case was already removed; scanning stays off until the next successful bind.
                return@let
            }
            ImageAnalysis.Builder()
                .setTargetResolution(previewSize!!)
                .build()
                .also {
                    imageAnalysis = it
                }
                .apply {
                    // The analyzer runs on the main executor, so frame processing and toasts
                    // happen on the main thread.
                    setAnalyzer(ContextCompat.getMainExecutor(requireActivity())) { image ->
                        try {
                            // Only MlKitException is caught and shown for each failing frame;
                            // other exceptions are not caught here.
                            imageProcessor!!.process(image)
                        } catch (ex: MlKitException) {
                            CrashReporter.log("Failed to process image. Error: " + ex.localizedMessage)
                            Toast.makeText(
                                requireActivity(),
                                ex.localizedMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            // Adds analysis to the same camera as the preview; the returned camera is not stored,
            // unlike in bindPreview.
            provider?.bindToLifecycle(this@CameraFragment, cameraSelector!!, imageAnalysis)
        }
    }

    // Where no camera can be bound (Robolectric), a frame image is read as the camera's next frame after analysis is bound
    internal fun analyzeFrame(frame: Bitmap) {
        // Binding first makes imageProcessor the fresh processor for the current mode before the
        // frame is passed to it.
        bindAnalysisUseCase()
        (imageProcessor as? MlKitImageProcessor)?.processBitmap(frame)
    }

    private fun updateUiForState(state: CameraType) {
        // The order panel shows only in SCAN_PRODUCT. Other modes return early and leave bScan as
        // it was.
        val isScannerEnabled = state == CameraType.SCAN_PRODUCT
        with(binding) {
            groupAcceptOrder.visibility = if (isScannerEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (!isScannerEnabled) return
            val partnerOrder = cameraViewModel.getPartnerOrder()
            partnerOrder?.let {
                // The text is filled only when a partner order exists; otherwise the previous text
                // stays.
                tvOrderNumber.text = String.format(getString(R.string.order_number_format), partnerOrder.head.number)
                tvScannedCount.text = String.format(getString(R.string.scanned_count_format), partnerOrder.scannedCountTotal, partnerOrder.itemsCount)
            }
            // While a code is processed, bScan is dimmed to 0.12 alpha and disabled.
            val disableButton = cameraViewModel.isProcessing()
            bScan.alpha = if (disableButton) 0.12f else 1.0f
            bScan.isEnabled = !disableButton
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        with(binding) {
            // Uses the same 0.12 dim as the scan button and swaps the normal hint for the loading
            // hint.
            val alpha = if (isLoading) 0.12f else 1.0f
            bInputNumber.alpha = alpha
            ivHighlight.alpha = alpha
            cornerTopRight.alpha = alpha
            tvHintCamera.visibility = if (isLoading) View.GONE else View.VISIBLE
            tvHintLoadingCamera.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun updateFrameSize(isSquare: Boolean) {
        // The 2 dp inset is converted to pixels for the hole rectangle.
        val padding = DateFormats.dpToPx(2)
        with(binding.spFrame.layoutParams) {
            // A square frame takes its width from its height; otherwise the width is set to 0.
            width = if (isSquare) height else 0
            binding.spFrame.layoutParams = this
        }
        with(binding.spFrame) {
            // The showcase hole is inset by a small padding inside the frame
            if (isLaidOut && !isLayoutRequested) {
                binding.holeView.setupShowcase(
                    Rect(left + padding, top + padding, right - padding, bottom - padding)
                )
            } else {
                addOnLayoutChangeListener(CameraShowcaseLayoutListener(padding, this@CameraFragment))
            }
        }
    }

    private fun updateHint(state: CameraType) {
        // Covers every mode, so each one has a hint.
        val title = when(state) {
            CameraType.RETURN -> {
                R.string.hint_return
            }
            CameraType.ACCEPT -> {
                R.string.hint_accept
            }
            CameraType.SCAN_PRODUCT -> {
                R.string.hint_scan_product
            }
        }
        binding.tvHintCamera.text = getString(title)
    }

    private fun applyCameraState(state: CameraType) {
        // The frame is square in every mode except SCAN_PRODUCT.
        updateFrameSize(state != CameraType.SCAN_PRODUCT)
        updateHint(state)
        updateUiForState(state)
        // A null toolbar state leaves the toolbar unchanged.
        getToolbarState()?.let {
            scannerViewModel.setToolbarState(it)
        }
        // Manual code entry is offered only in ACCEPT mode.
        binding.bInputNumber.visibility = if (state == CameraType.ACCEPT) View.VISIBLE else View.GONE
    }

    private fun showDialog(
        title: String = "",
        message: String,
        positiveButton: String,
        negativeButton: String = "",
        onAction: () -> Unit = {},
        onCancel: () -> Unit = {},
    ) {
        // An empty title or negative label leaves that part out. The negative button only closes
        // the dialog. onCancel runs on cancel, such as Back or a tap outside, not on button
        // clicks.
        alertDialog = MaterialAlertDialogBuilder(requireActivity())
            .setMessage(message)
            .setPositiveButton(positiveButton) { dialog, which -> onAction() }
            .setOnCancelListener { onCancel() }
            .apply {
                if (title.isNotBlank()) {
                    setTitle(title)
                }
                if (negativeButton.isNotBlank()) {
                    setNegativeButton(negativeButton, null)
                }
            }
            .create()
        alertDialog?.show()
    }
}
