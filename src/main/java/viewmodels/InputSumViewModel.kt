/*
 * Turns a recipient and the entered amount into one CheckWrapper event. The recipient's name and
 * username become the top rows, the amount becomes the bottom row, and the middle list stays
 * empty.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.HintInput
import event.Event

/**
 * Builds the check data of a consultant's balance top-up by the amount entered.
 */
class InputSumViewModel : ViewModel() {

    private val _events = MutableLiveData<Event<CheckWrapper>>()
    val events: LiveData<Event<CheckWrapper>> = _events

    fun confirm(recipient: Customer, sum: String) {
        // The labels come from the app's string resources; the non-null assertion fails if no
        // application context is available yet.
        val context = ScannerApp.getContext()!!
        val customerData = listOf(
            HintInput(context.getString(R.string.customer_name), recipient.fullName),
            HintInput(context.getString(R.string.customer_id), recipient.username)
        )
        val total = listOf(HintInput(context.getString(R.string.input_sum_title), sum, true))
        // The amount passes through as the raw entered string, with no parsing or validation here;
        // isBackToMain follows the recipient's isBySearch flag.
        _events.value = Event(
            CheckWrapper(
                login = recipient.username, amount = sum, isOrder = false, isBackToMain = recipient.isBySearch,
                topList = customerData, middleList = emptyList(), bottomList = total
            )
        )
    }
}
