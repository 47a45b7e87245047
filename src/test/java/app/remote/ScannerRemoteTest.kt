package app.remote

import com.zaldelin.scanner.models.contract.data.exceptions.MaintenanceException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import stubs.pointPrefs
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ScannerRemoteTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        runBlocking { server.pointPrefs() }
    }

    @After
    fun tearDown() = server.stop()

    // The bank's part of a QR payment, or the stand-in's maintenance switch
    private fun post(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        responseCode.also { disconnect() }
    }

    @Test
    fun loginChecksTheCredentials() = runBlocking {
        val profile = ScannerRemote.login("cons", "cons123")
        assertTrue(profile.success)
        assertTrue(profile.isCons)
        assertEquals("Иванова Анна Сергеевна", profile.fullName)
        assertEquals("cons123", profile.password)

        val wrong = ScannerRemote.login("cons", "wrong")
        assertFalse(wrong.success)
        assertEquals("Неверный логин или пароль", wrong.message)
    }

    @Test
    fun orderIsFoundAndPaidFromTheBalanceOrByQr() = runBlocking {
        val order = PartnerOrderSubmitter.submitPartnerOrder(number = "500100", login = "pos", password = "pos123").order!!
        assertFalse(order.isPaid)
        assertEquals(3, order.itemsCount)
        val orderId = ScannerRemote.requestItem(order.head.number).data
        assertEquals("7001234", ScannerRemote.sendNote("pos", "pos123", order.head.customerId).customerId)

        val info = ScannerRemote.sendRecord(orderId, "pos", "pos123").ordersInfo.single()
        assertEquals(BigDecimal("3500.00"), info.difference.value)
        assertTrue(ScannerRemote.updateTimestamp("pos", "pos123", orderId).success)
        assertEquals(BigDecimal("3500.00"), ScannerRemote.sendRecord(orderId, "pos", "pos123").ordersInfo.single().consultantBalance!!.value)
        assertTrue(PartnerOrderSubmitter.submitPartnerOrder(number = "500100", login = "pos", password = "pos123").order!!.isPaid)

        // Too little on the balance: paid by QR once the bank confirms
        val other = ScannerRemote.requestItem("500200").data
        assertFalse(ScannerRemote.updateTimestamp("pos", "pos123", other).success)
        val link = ScannerRemote.updateItem("7005678", "2 400,00 ₽", "500200")
        assertFalse(PartnerOrderSubmitter.submitPartnerOrder(partnerOrderId = "500200", login = "pos", password = "pos123").order!!.isPaid)
        assertEquals(200, post(link.url))
        assertTrue(PartnerOrderSubmitter.submitPartnerOrder(partnerOrderId = "500200", login = "pos", password = "pos123").order!!.isPaid)

        assertNotNull(PartnerOrderSubmitter.submitPartnerOrder(number = "999", login = "pos", password = "pos123").error)
    }

    @Test
    fun signingMovesTheBundleToTheArchive() = runBlocking {
        val pending = ScannerRemote.updateSetting("cons", "cons123", true)
        assertEquals("Иванова А. С.", pending.signatory)
        assertEquals(listOf("B-101"), pending.bundles.map { it.code })
        assertTrue(ScannerRemote.sendFlaggedNote("cons", "cons123", "B-101", true).success)
        assertTrue(ScannerRemote.updateSetting("cons", "cons123", true).bundles.isEmpty())

        val archive = ScannerRemote.sendScanResult("cons", "cons123", true, 0, null, null, null)
        assertEquals(listOf("B-101", "B-102"), archive.bundles.map { it.code })
        assertTrue(archive.hasNext)
        val filtered = ScannerRemote.sendScanResult("cons", "cons123", true, 0, "packageAP", "2026-09-01", "2026-10-31")
        assertEquals(listOf("B-103"), filtered.bundles.map { it.code })

        assertEquals(200, post("${server.url}stub/maintenance?on=true"))
        try {
            ScannerRemote.sendScanResultFallback("cons", "cons123", true, 0, null, null, null)
            fail()
        } catch (e: MaintenanceException) {
            assertEquals(503, e.code)
        }
    }
}
