/*
 * For each emitted session, submits the order number with the profile's login and password,
 * corrects the returned order's head date and moves its separately packed items. It then stores
 * the order on the view model and reports success carrying the checked flag.
 */
package app.viewmodel

import com.zaldelin.scanner.prefs.Prefs
import resource.ApiResource
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import app.remote.PartnerOrderSubmitter

class OrderSubmitAction(
    private val number: String,
    private val viewModel: PartnerOrderViewModel,
    private val checked: Boolean,
) : FlowCollector<Prefs.PrefsSession> {
    override suspend fun emit(value: Prefs.PrefsSession) {
        // A session without a profile throws here, and nothing in emit catches it.
        val profile = value.profile!!
        val response = PartnerOrderSubmitter.submitPartnerOrder(
            number = number, login = profile.login, password = profile.password,
        )
        response.order?.apply {
            head.correctDate()
            moveSeparatePackedItems()
        }
        viewModel.setOrder(response.order)
        viewModel.headState.setValue(Event(ApiResource.success(checked)))
    }
}
