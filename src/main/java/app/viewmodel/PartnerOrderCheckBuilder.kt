/*
 * Builds the check for a partner order when it receives one session from the preferences flow. It
 * fetches the customer with the session's login and password, then turns the order head, payment
 * items and total into hint rows. It posts them as a successful CheckWrapper into the view model's
 * productsState. Any exception thrown here reaches the catch in PartnerOrderViewModel.loadItems.
 */
package app.viewmodel

import event.Event
import app.remote.ScannerRemote
import resource.ApiResource
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.HintInput
import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.flow.FlowCollector

internal class PartnerOrderCheckBuilder(private val order: PartnerOrder, private val viewModel: PartnerOrderViewModel) :
        FlowCollector<Prefs.PrefsSession> {

    override suspend fun emit(value: Prefs.PrefsSession) {

        // A session without a profile throws here, and loadItems turns that into an error state.
        val profile = value.profile!!
        val login = profile.login
        val password = value.profile.password
        val customer = ScannerRemote.fetchCustomer(login, password, order.head.customerId)
        val customerId = customer.customerId
        val totalToPay = order.head.totalToPay
        val number = order.head.number

        val orderData = listOf(
                HintInput(ScannerApp.getContext()!!.getString(R.string.customer_name), customer.fullName),
                HintInput(ScannerApp.getContext()!!.getString(R.string.customer_id), customerId),
                HintInput(ScannerApp.getContext()!!.getString(R.string.order_number), number)
        )

        val paymentItems = mutableListOf<HintInput>()

        order.payItems?.apply {
            // Kinds and amounts are paired by index, and rows with a blank kind or amount are
            // skipped, so kinds ["cash","card"] with amounts ["100"] give one row, cash 100;
            // amounts beyond the kinds list are ignored.
            kinds.forEachIndexed { i, kind ->
                val money = amounts.getOrNull(i)
                if (!money.isNullOrBlank() && kind.isNotBlank()) paymentItems.add(HintInput(kind, money, true))
            }
        }

        val total = listOf(HintInput(ScannerApp.getContext()!!.getString(R.string.total_to_pay), totalToPay, true))

        viewModel.run {
            // With no stored order id the check carries 0 instead.
            productsState.value = Event(ApiResource.success(CheckWrapper(customerId, totalToPay, number, getOrderId()
                    ?: 0, true, false, orderData, paymentItems.toList(), total)))
        }

    }

}
