package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import app.remote.PartnerOrderSubmitter
import app.remote.ScannerRemote
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.PaymentWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import event.Event
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ApiResource
import resource.LoadState
import stubs.StubServer
import stubs.pointPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

// The partner order jobs through their view models, signed in as the sales point's employee
@RunWith(RobolectricTestRunner::class)
class PartnerOrderJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start()
        server.pointPrefs()
        ContractSync.activateProfile(ScannerRemote.login("pos", "pos123"))
    }

    // The accounts table outlives a test
    @After
    fun tearDown() = runBlocking { server.stop(); ContractSync.clearProfiles() }

    // The first result that is no longer loading; the main looper's clock runs on meanwhile
    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<*>.await(): ApiResource<T> {
        val results = mutableListOf<ApiResource<T>>()
        val observer = Observer<Any?> { (it as Event<ApiResource<T>>?)?.getContentIfNotHandled()?.let(results::add) }
        (this as LiveData<Any?>).observeForever(observer)
        try {
            repeat(600) {
                results.firstOrNull { it.status != LoadState.LOADING }?.let { return it }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            error("no result")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun acceptedOrderShowsItsItemsAndLeadsToItsCheckAndMarks() {
        val order = runBlocking { PartnerOrderSubmitter.submitPartnerOrder(number = "500100", login = "pos", password = "pos123") }
            .order!!.apply { handleResponse() }
        val viewModel = PartnerOrderViewModel(SavedStateHandle())

        viewModel.setParams(order)
        assertEquals(LoadState.SUCCESS, viewModel.orderState.await<Boolean>().status)
        assertTrue(viewModel.isActionsEnabled)
        assertEquals(listOf("Шампунь"), viewModel.separatedProducts.map { it.title })

        // Pull to refresh loads the order again
        viewModel.loadOrder(false)
        assertEquals(LoadState.SUCCESS, viewModel.orderState.await<Boolean>().status)
        assertEquals(listOf("Крем для рук"), viewModel.allProducts.map { it.title })

        viewModel.performAction()
        val check = viewModel.checkState.await<CheckWrapper>().data!!
        assertEquals(501L, check.orderId)
        assertEquals("500100", check.orderCode)

        viewModel.performGoodsAction()
        val marks = viewModel.marksState.await<MarksWrapper>().data!!.marks
        assertEquals(listOf(1L, 2L, 3L), marks.map { it.id })
        assertTrue(marks.first().isChecked)
    }

    @Test
    fun orderIsPaidByQrOrFromTheBalance() {
        val checkViewModel = OrderCheckViewModel(SavedStateHandle())
        checkViewModel.submitCheck(CheckWrapper("7005678", "2400.00", "500200", 999L, true, false, listOf(), listOf(), listOf()))
        assertEquals("Нет данных по заказу", checkViewModel.getOrderResult().await<DeliveryInfoResponse>().message)

        checkViewModel.submitCheck(CheckWrapper("7005678", "2400.00", "500200", 502L, true, false, listOf(), listOf(), listOf()))
        val info = checkViewModel.getOrderResult().await<DeliveryInfoResponse>().data!!.ordersInfo.single()
        assertTrue(info.difference.value.signum() < 0)

        val payment = PaymentViewModel(SavedStateHandle())
        payment.requestQrLink(PaymentWrapper(info.consultantUserName!!, 502L, info.orderNumber, info.totalPrice!!.formattedPrice))
        val qr = payment.result.await<QrWrapper>().data!!

        val poll = OrderPollViewModel(SavedStateHandle())
        poll.initialize(qr)
        assertNotNull(poll.qrState.await<Any>().data)
        // The bank confirms the payment; the poll sees it at its next check
        (URL(qr.qrLink).openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode; disconnect() }
        assertEquals(true, poll.getResult().await<Boolean>().data)

        // Enough on the balance: paid from it
        val refill = GateViewModel(SavedStateHandle())
        refill.openGate(501L)
        assertTrue(refill.getGateResult().await<GateResponse>().data!!.success)
    }

    @Test
    fun paidOrderIsHandedOverWithAMarkAndOtherNeedsAComment() {
        runBlocking { ScannerRemote.updateTimestamp("pos", "pos123", 501L) }
        val deliveryMarks = DeliveryMarksViewModel(SavedStateHandle())
        deliveryMarks.loadDeliveryMarks(501L)
        val viewModel = OrderMarksViewModel(SavedStateHandle())
        viewModel.applyMarks(deliveryMarks.result.await<MarksWrapper>().data!!)

        viewModel.marks!!.first().isChecked = false
        viewModel.marks!!.last().isChecked = true
        assertTrue(viewModel.hasOtherChecked())
        viewModel.submitHand()
        assertFalse(viewModel.submitState.await<GateResponse>().data!!.success)

        viewModel.comment = "Доверенность"
        viewModel.submitHand()
        assertTrue(viewModel.submitState.await<GateResponse>().data!!.success)
    }
}
