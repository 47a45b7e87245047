package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.result
import viewmodel.signIn

// A partner order job's error path through its view model, signed in as the sales point's employee
@RunWith(RobolectricTestRunner::class)
class PartnerOrderJobsTest : ScreenTest() {
    @Before
    fun setUp() {
        signIn("pos", "pos123")
    }

    // The check of an order the server has no delivery data for (the screens run the rest: PartnerOrderScreensTest)
    @Test
    fun checkOfAnOrderWithoutDataGivesItsError() {
        val checkViewModel = OrderCheckViewModel(SavedStateHandle())
        checkViewModel.submitCheck(CheckWrapper("7005678", "2400.00", "500200", 999L, true, false, listOf(), listOf(), listOf()))
        assertEquals("Нет данных по заказу", checkViewModel.getOrderResult().result().message)
    }
}
