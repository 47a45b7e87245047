package viewmodel

import androidx.lifecycle.SavedStateHandle
import com.google.zxing.BarcodeFormat
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.states.CameraType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import processing.MlKitImageProcessor
import resource.LoadState

@RunWith(RobolectricTestRunner::class)
class ScanningJobsTest : ScreenTest() {
    @Before
    fun setUp() {
        // Every test starts signed in as "pos".
        signIn("pos", "pos123")
    }

    // The camera's frame goes through the processor of the screen's mode into the view model, as the analyzer hands it
    private fun scan(viewModel: CameraViewModel, format: Int, text: String, barcode: BarcodeFormat) =
        MlKitImageProcessor(RuntimeEnvironment.getApplication(), format) { viewModel.setScannedCode(it.text!!) }
            .processBitmap(frame(text, barcode))

    @Test
    fun productsModeReadsOnlyEanCodesOfTheOrder() {
        // The accept mode takes the QR code of order number 500100. The order in its result then
        // becomes the partner order for the products' mode.
        val camera = CameraViewModel(SavedStateHandle()).apply { setInitialType(CameraType.ACCEPT) }
        scan(camera, 256, "500100", BarcodeFormat.QR_CODE)
        camera.setPartnerOrder(camera.getAcceptLiveData().result().data!!.order!!)
        camera.setCameraType(CameraType.SCAN_PRODUCT)
        // A QR code is not read in the products' mode; an EAN-13 of another order's product is refused
        scan(camera, 32, "4601234567893", BarcodeFormat.QR_CODE)
        // Nothing was read, so no answer was posted and the value is still null.
        assertNull(camera.getPartnerOrderLiveData().value)
        scan(camera, 32, "4605550001116", BarcodeFormat.EAN_13)
        // An EAN-13 that is read but belongs to another order's product is answered with an error,
        // not ignored.
        assertEquals(LoadState.ERROR, camera.getPartnerOrderLiveData().result().status)
    }
}
