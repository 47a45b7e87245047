/*
 * Collects preference sessions for a partner order screen: each emission sets the view model's
 * checked flag and then reports on headState whether an order id is available. A stored id gives
 * immediate success. Otherwise one is fetched by the order head number and stored first, and any
 * failure becomes an error state.
 */
package app.viewmodel

import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.prefs.Prefs
import resource.ApiResource
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import logging.CrashReporter
import app.remote.ScannerRemote
import java.util.concurrent.CancellationException

class OrderDataLoader(
    private val viewModel: PartnerOrderViewModel, private val order: PartnerOrder,
) : FlowCollector<Prefs.PrefsSession> {
    override suspend fun emit(value: Prefs.PrefsSession) {
        // A missing profile or a null isPos both give false.
        viewModel.checked = value.profile?.isPos == true
        if (viewModel.getOrderId() != null) {
            viewModel.headState.setValue(Event(ApiResource.success(true)))
        } else {
            try {
                viewModel.storeOrderId(ScannerRemote.fetchOrderId(order.head.number).data)
                viewModel.headState.setValue(Event(ApiResource.success(true)))
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.logError(e)
                viewModel.headState.setValue(Event(ApiResource.error(e.message.orEmpty(), null)))
            }
        }
    }
}
