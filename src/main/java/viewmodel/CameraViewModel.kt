/*
 * Keeps the camera screen's flags in the SavedStateHandle so they outlive a recreated process, and
 * turns each scanned code into the lookup picked by the stored camera type. setScannedCode sends
 * RETURN codes to a shipment search posted on orderLiveData, ACCEPT codes to a partner order
 * submission posted on acceptLiveData, and SCAN_PRODUCT codes to a local check against the order
 * stored by setPartnerOrder, posted on partnerOrderLiveData. The remote lookups post a loading
 * Event at once, then a success or error from a viewModelScope coroutine, with the login taken
 * from the first session Prefs emits. The processing flag also answers isOrderLoaded.
 */
package viewmodel

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ContractSync
import app.remote.PartnerOrderSubmitter
import app.remote.ScannerRemote
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import com.zaldelin.scanner.models.contract.data.scanner.OrderResponse
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.CameraType
import event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource

/**
 * The camera screen's state, and what a scanned code leads to: the shipment of a returned item's mark (RETURN),
 * the partner order of a QR code (ACCEPT) or a product of the order being accepted (SCAN_PRODUCT).
 */
class CameraViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()
    private val orderLiveData = MutableLiveData<Event<ApiResource<OrderResponse>>>()
    private val partnerOrderLiveData = MutableLiveData<Event<ApiResource<String>>>()
    private val acceptLiveData = MutableLiveData<Event<ApiResource<PartnerOrderResponse>>>()

    fun setInitialType(type: CameraType) {
        // The type passed in is written only when none is saved yet, so a type restored after
        // recreation, or set earlier by setCameraType, is kept.
        if (!savedStateHandle.contains("cameraType")) setCameraType(type)
    }

    /**
     * With nothing saved the camera works in RETURN mode.
     */
    fun getCameraType(): CameraType = savedStateHandle["cameraType"] ?: CameraType.RETURN
    fun setCameraType(type: CameraType) {
        savedStateHandle["cameraType"] = type
    }

    /**
     * Both this flag and the processing flag read as false until they are first set.
     */
    fun isTorchOn(): Boolean = savedStateHandle["torchOn"] ?: false
    fun setTorchOn(isOn: Boolean) {
        savedStateHandle["torchOn"] = isOn
    }

    fun setScanActive(isActive: Boolean) {
        savedStateHandle["scanActive"] = isActive
    }

    fun isProcessing(): Boolean = savedStateHandle["processing"] ?: false
    fun setProcessing(isProcessing: Boolean) {
        savedStateHandle["processing"] = isProcessing
    }

    // A code is being looked up: the camera does not scan again meanwhile
    fun isOrderLoaded(): Boolean = isProcessing()

    /**
     * SCAN_PRODUCT codes are checked against this order; while it is null, acceptProduct reports
     * every code as missing from the order.
     */
    fun getPartnerOrder(): PartnerOrder? = savedStateHandle["partnerOrder"]
    fun setPartnerOrder(order: PartnerOrder) {
        savedStateHandle["partnerOrder"] = order
    }

    /**
     * The LiveData is handed back at once and filled later on the main executor; once a provider
     * is held, later calls just return it.
     */
    fun getCameraProviderLiveData(): LiveData<ProcessCameraProvider> {
        // Without a camera (as under Robolectric) no provider comes
        if (cameraProviderLiveData.value == null) try {
            val context = ScannerApp.getInstance()!!
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                try {
                    // The listener runs after the future completes, so get() returns without
                    // waiting; a failed future is logged and leaves the LiveData empty.
                    cameraProviderLiveData.value = future.get()
                } catch (e: Exception) {
                    CrashReporter.logError(e)
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: IllegalStateException) {
            CrashReporter.logError(e)
        }
        return cameraProviderLiveData
    }

    fun getOrderLiveData(): LiveData<Event<ApiResource<OrderResponse>>> = orderLiveData
    fun getPartnerOrderLiveData(): LiveData<Event<ApiResource<String>>> = partnerOrderLiveData
    fun getAcceptLiveData(): LiveData<Event<ApiResource<PartnerOrderResponse>>> = acceptLiveData

    /**
     * Only the mode stored at the moment of the scan decides the lookup, so changing the type
     * reroutes every code scanned after it.
     */
    fun setScannedCode(code: String) {
        when (getCameraType()) {
            CameraType.RETURN -> loadOrder(code)
            CameraType.ACCEPT -> loadPartnerOrder(code)
            CameraType.SCAN_PRODUCT -> acceptProduct(code)
        }
    }

    // The shipment the mark belongs to; each one found is kept in the history
    private fun loadOrder(code: String) {
        // Loading is posted on the calling thread before the coroutine starts, so observers see it
        // ahead of the result.
        orderLiveData.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                // The first session emitted is the current one; with no profile signed in the !!
                // throws and the catch below posts it as an error.
                val profile = Prefs.instance.sessionFlow().first().profile!!
                val response = ScannerRemote.fetchShipments(profile.login, code)
                // The scanned code is written into every response, found or not, so an error state
                // still carries the code that was asked for.
                response.orderCodeError = code
                // An empty shipment list is an error carrying the response as data, with the
                // server's description or, when that is blank, the fixed text.
                if (response.dShipments.isEmpty()) {
                    orderLiveData.value = Event(ApiResource.error(response.description.ifBlank { "Код не найден" }, response))
                } else {
                    response.dShipments.forEach { it.correctDate() }
                    // Only the last shipment goes to the history, after its date is corrected;
                    // ContractSync keeps the twenty newest and moves a known order up.
                    ContractSync.saveOrder(response.dShipments.last())
                    orderLiveData.value = Event(ApiResource.success(response))
                }
            } catch (e: Exception) {
                // Errors are reported before the error state is posted; the message falls back to
                // toString() when it is null.
                report(e)
                orderLiveData.value = Event(ApiResource.error(e.message ?: e.toString()))
            }
        }
    }

    private fun loadPartnerOrder(code: String) {
        acceptLiveData.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                val profile = Prefs.instance.sessionFlow().first().profile!!
                val response = PartnerOrderSubmitter.submitPartnerOrder(
                    number = code, login = profile.login, password = profile.password
                )
                // A response without an order is still posted as a success; only a present order
                // has its head date corrected and its items moved.
                response.order?.apply {
                    head.correctDate()
                    moveSeparatePackedItems()
                }
                acceptLiveData.value = Event(ApiResource.success(response))
            } catch (e: Exception) {
                report(e)
                acceptLiveData.value = Event(ApiResource.error(e.message ?: e.toString()))
            }
        }
    }

    // A product of the order being accepted, found by its barcode
    private fun acceptProduct(code: String) {
        // The flag is cleared before the check, so the camera may scan again whatever the outcome.
        setProcessing(false)
        // Only the first item with the barcode counts: with two items sharing a code, the second
        // is never checked.
        val product = getPartnerOrder()?.items?.firstOrNull { it.barcode == code }
        partnerOrderLiveData.value = Event(
            when {
                product == null -> ApiResource.error("Товара с кодом $code нет в заказе")
                // An item with notScanned 1 passes and one with 0 is refused; nothing here lowers
                // the count, so the success leaves that to its observer.
                product.notScanned <= 0 -> ApiResource.error("Товар «${product.title}» уже отсканирован")
                else -> ApiResource.success(code)
            }
        )
    }

    /**
     * Kotlin's coroutine CancellationException is this same class on the JVM, so a cancelled
     * lookup is not reported.
     */
    private fun report(e: Exception) {
        if (e !is CancellationException) CrashReporter.report(e)
    }
}
