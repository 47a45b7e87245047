package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import app.remote.ScannerRemote
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import event.Event
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ApiResource
import resource.LoadState
import stubs.StubServer
import stubs.pointPrefs
import java.time.Duration

// A partner order job's error path through its view model, signed in as the sales point's employee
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

    // The check of an order the server has no delivery data for (the screens run the rest: PartnerOrderScreensTest)
    @Test
    fun checkOfAnOrderWithoutDataGivesItsError() {
        val checkViewModel = OrderCheckViewModel(SavedStateHandle())
        checkViewModel.submitCheck(CheckWrapper("7005678", "2400.00", "500200", 999L, true, false, listOf(), listOf(), listOf()))
        assertEquals("Нет данных по заказу", checkViewModel.getOrderResult().await<DeliveryInfoResponse>().message)
    }
}
