/*
 * Stores the delivery marks and order id for one order, together with a free-text comment, in
 * SavedStateHandle so they survive process recreation. It then sends the single checked mark to
 * the hand-order endpoint. applyMarks must run before submitHand, because submission reads the
 * stored order id. The UI gets one-shot Event values through two LiveData streams: the mark list,
 * and the loading, success or error state of the submission.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import logging.CrashReporter
import app.remote.ScannerRemote
import resource.ApiResource
import com.zaldelin.scanner.models.contract.data.DeliveryMarkKind
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.HandOrderRequest
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.flow.take
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class OrderMarksViewModel(
    private val savedState: SavedStateHandle,
) : ViewModel() {

    private val _marksState = MutableLiveData<Event<List<DeliveryMarkKind>>>()
    val marksState: LiveData<Event<List<DeliveryMarkKind>>> get() = _marksState

    private val _submitState = MutableLiveData<Event<ApiResource<GateResponse?>>>()
    val submitState: LiveData<Event<ApiResource<GateResponse?>>> get() = _submitState

    fun applyMarks(data: MarksWrapper) {
        // Only the first call stores data; once an order id is saved, later calls re-emit the
        // saved marks and ignore the new wrapper.
        if (orderId == null) {
            marks = data.marks
            orderId = data.orderId
        }

        _marksState.setValue(Event(marks.orEmpty()))
    }

    /**
     * Checks only the first checked mark; false when marks is null or nothing is checked.
     */
    fun hasOtherChecked() =
        marks?.find { it.isChecked }?.isOther == true

    /**
     * Reads an empty string until a comment is saved.
     */
    var comment: String
        get() = savedState["comment"] ?: ""
        set(value) {
            savedState["comment"] = value
        }

    // The name the marks sheet sets it by
    @JvmName("updateComment")
    fun setComment(comment: String) {
        this.comment = comment
    }

    private var orderId: Long?
        get() = savedState["orderId"]
        set(value) {
            savedState["orderId"] = value
        }

    var marks: List<DeliveryMarkKind>?
        get() = savedState["marks"]
        set(value) {
            savedState["marks"] = value
        }

    fun submitHand() {
        // Without a checked mark nothing is sent and no state is posted.
        val selectedMark = marks?.find { it.isChecked }
            ?: return

        _submitState.setValue(Event(ApiResource.loading()))

        viewModelScope.launch {
            // take(1) uses the current session once, so later session changes do not resend the
            // order.
            Prefs.sessionFlow().take(1).collect { session ->
                val login = session.profile!!.login
                val password = session.profile.password
                // The comment is sent only for an "other" mark; otherwise the request carries
                // null.
                val handComment = if (selectedMark.isOther) comment else null

                try {
                    val response = ScannerRemote.submitHandOrder(HandOrderRequest(
                        login = login,
                        password = password,
                        orderId = orderId!!,
                        idpKind = selectedMark.id,
                        spComment = handComment
                    ))

                    _submitState.setValue(Event(ApiResource.success(response)))
                } catch (e: Exception) {
                    // Cancellations are not reported, but every caught failure still posts an
                    // error state.
                    if (e !is CancellationException) CrashReporter.report(e)

                    _submitState.setValue(Event(ApiResource.error(e.message ?: "", null)))
                }
            }
        }
    }

    companion object
}
