package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.await
import event.Event
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ApiResource
import resource.LoadState
import viewmodel.result
import viewmodel.signIn

// A partner order job's error path through its view model, signed in as the sales point's employee
@RunWith(RobolectricTestRunner::class)
class PartnerOrderJobsTest : ScreenTest() {
    @Before
    fun setUp() {
        // Every test here runs signed in as "pos".
        signIn("pos", "pos123")
    }

    // The check of an order the server has no delivery data for (the screens run the rest: PartnerOrderScreensTest)
    @Test
    fun checkOfAnOrderWithoutDataGivesItsError() {
        val checkViewModel = OrderCheckViewModel(SavedStateHandle())
        // 999 is an order id the server has no data for.
        checkViewModel.submitCheck(CheckWrapper("7005678", "2400.00", "500200", 999L, true, false, listOf(), listOf(), listOf()))
        assertEquals("Нет данных по заказу", checkViewModel.getOrderResult().result().message)
    }

    // The states a marks request posts, until the first that is no longer loading
    private fun answers(state: LiveData<out Event<out ApiResource<*>>?>, load: () -> Unit): List<ApiResource<*>> {
        val seen = mutableListOf<ApiResource<*>>()
        // observeForever needs no lifecycle owner. getContentIfNotHandled records each event once.
        state.observeForever { event -> event?.getContentIfNotHandled()?.let(seen::add) }
        // Loading starts only after observing, so the LOADING state is seen too.
        load()
        // Returns at the first non-loading state, so anything posted later is not seen.
        await { seen.lastOrNull()?.takeIf { it.status != LoadState.LOADING } }
        return seen
    }

    // The delivery marks of an order the server doesn't know, asked for by the payment's success and the order's screens:
    // the server's refusal is the last word, not a success with no marks
    @Test
    fun marksOfAnUnknownOrderEndInTheServersRefusal() {
        val delivery = DeliveryMarksViewModel(SavedStateHandle())
        // loadMarks takes no id, so the id is stored first.
        val order = PartnerOrderViewModel(SavedStateHandle()).apply { storeOrderId(999L) }
        for (seen in listOf(answers(delivery.result) { delivery.loadDeliveryMarks(999L) }, answers(order.getMarksState(), order::loadMarks))) {
            // Exactly one LOADING followed by the refusal: a success in between would fail this.
            assertEquals(listOf(LoadState.LOADING, LoadState.ERROR), seen.map { it.status })
            assertEquals("Заказ не найден", seen.last().message)
        }
    }
}
