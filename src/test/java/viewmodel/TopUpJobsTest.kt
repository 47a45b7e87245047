package viewmodel

import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import app.remote.ScannerRemote
import app.viewmodel.CustomerSearchViewModel
import com.google.zxing.BarcodeFormat
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import processing.MlKitImageProcessor
import stubs.StubServer
import stubs.pointPrefs
import viewmodels.InputSumViewModel

@RunWith(RobolectricTestRunner::class)
class TopUpJobsTest {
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

    @Test
    fun consultantFoundByPhoneOrNumberIsToppedUpByQr() {
        val search = CustomerSearchViewModel(SavedStateHandle())
        search.setSearchByPhone(true)
        search.searchCustomer("+7 900 000 00 00")
        assertFalse(search.getLoadingLiveData().result().data!!.success)
        search.searchCustomer("+7 900 123 45 67")
        val customer = search.getLoadingLiveData().result().data!!
        assertTrue(customer.success && customer.isByPhone)
        search.setSearchByPhone(false)
        search.searchCustomer("7005678")
        assertEquals("Смирнов Олег Игоревич", search.getLoadingLiveData().result().data!!.fullName)

        val sum = InputSumViewModel()
        sum.confirm(customer, "500")
        val check = sum.events.value!!.content!!
        assertEquals(Triple("7001234", "500", false), Triple(check.login, check.amount, check.isOrder))

        // The QR code shown holds the payment link; paying it tops up the balance the order payment uses
        val link = runBlocking { ScannerRemote.deleteItem(check.login, check.amount) }.url
        val qr = QRAccountViewModel()
        qr.loadQr(QrWrapper(check.isBackToMain, null, check.orderCode, link))
        var shown: String? = null
        MlKitImageProcessor(RuntimeEnvironment.getApplication(), 256) { shown = it.text }
            .processBitmap(qr.qrLiveData.result().data!!)
        assertEquals(link, shown)
        (URL(link).openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        val balance = runBlocking { ScannerRemote.sendRecord(501, "pos", "pos123") }.ordersInfo.single().consultantBalance!!.value
        assertEquals(BigDecimal("5500.00"), balance)
    }
}
