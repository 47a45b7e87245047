package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import app.viewmodel.OrdersViewModel
import com.google.zxing.BarcodeFormat
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import com.zaldelin.scanner.models.contract.data.scanner.Order
import com.zaldelin.scanner.ui.states.CameraType
import event.Event
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import processing.MlKitImageProcessor
import resource.ApiResource
import resource.LoadState
import stubs.StubServer
import stubs.pointPrefs
import viewmodels.InputCodeViewModel

@RunWith(RobolectricTestRunner::class)
class ScanningJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        runBlocking { server.pointPrefs() }
        signIn("pos", "pos123")
    }

    @After
    fun tearDown() {
        server.stop()
        runBlocking { ContractSync.clearProfiles() }
    }

    // The camera's frame goes through the processor of the screen's mode into the view model, as the analyzer hands it
    private fun scan(viewModel: CameraViewModel, format: Int, text: String, barcode: BarcodeFormat) =
        MlKitImageProcessor(RuntimeEnvironment.getApplication(), format) { viewModel.setScannedCode(it.text!!) }
            .processBitmap(frame(text, barcode))

    @Test
    fun returnCheckFindsTheShipmentAndKeepsTheHistory() {
        val camera = CameraViewModel(SavedStateHandle()).apply { setInitialType(CameraType.RETURN) }
        scan(camera, 16, "0104609876543213215xyzXYZ4567", BarcodeFormat.DATA_MATRIX)
        val order = camera.getOrderLiveData().result().data!!.dShipments.last()
        assertEquals("1234-1234567" to "20.11.2026", order.externalDocNum to order.correctedDate)

        scan(camera, 16, "0100000000000000000unknown", BarcodeFormat.DATA_MATRIX)
        val error = camera.getOrderLiveData().result()
        assertEquals(LoadState.ERROR, error.status)
        assertEquals("0100000000000000000unknown", error.data!!.orderCodeError)

        val history = OrdersViewModel(SavedStateHandle())
        history.loadOrdersIfEmpty()
        @Suppress("UNCHECKED_CAST")
        val orders = history.result as LiveData<Event<ApiResource<List<*>?>>>
        assertEquals("1234-1234567", (orders.result().data!!.first() as Order).externalDocNum)
        history.refreshOrders()
        assertTrue(orders.result().data!!.isEmpty())
        assertTrue(runBlocking { ContractSync.loadOrders() }.isEmpty())
    }

    @Test
    fun partnerOrderByQrOrTypedCodeThenItsProductsByEan() {
        val camera = CameraViewModel(SavedStateHandle()).apply { setInitialType(CameraType.ACCEPT) }
        scan(camera, 256, "999", BarcodeFormat.QR_CODE)
        assertNotNull(camera.getAcceptLiveData().result().data!!.error)
        scan(camera, 256, "500100", BarcodeFormat.QR_CODE)
        val order = camera.getAcceptLiveData().result().data!!.order!!
        assertEquals("500100", order.head.number)

        val typed = InputCodeViewModel(SavedStateHandle())
        typed.submitCode(" 500200 ")
        @Suppress("UNCHECKED_CAST")
        val found = typed.result as LiveData<Event<ApiResource<PartnerOrderResponse>>>
        assertEquals("500200", found.result().data!!.order!!.head.number)

        camera.setPartnerOrder(order)
        camera.setCameraType(CameraType.SCAN_PRODUCT)
        // A QR code is not read in the products' mode; an EAN-13 of the order is
        scan(camera, 32, "4601234567893", BarcodeFormat.QR_CODE)
        assertNull(camera.getPartnerOrderLiveData().value)
        scan(camera, 32, "4601234567893", BarcodeFormat.EAN_13)
        assertEquals("4601234567893", camera.getPartnerOrderLiveData().result().data)
        scan(camera, 32, "4605550001116", BarcodeFormat.EAN_13)
        assertEquals(LoadState.ERROR, camera.getPartnerOrderLiveData().result().status)
    }
}
