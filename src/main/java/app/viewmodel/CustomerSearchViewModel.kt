/*
 * Keeps a customer search form's mode (phone or not) and error flag in the saved state handle
 * under "searchState", defaulting to phone mode with no error. Each change or search outcome goes
 * to observers as a one-shot Event. searchCustomer posts loading, then on viewModelScope reads one
 * session, queries the remote with the profile's login and password, and posts success or error.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import logging.CrashReporter
import resource.ApiResource
import app.remote.ScannerRemote
import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.CustomerSearchState
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class CustomerSearchViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // ── Live data (Event-wrapped) ─────────────────────────────────────────────
    private val searchStateLiveData = MutableLiveData<Event<CustomerSearchState>>()
    /**
     * Carries the same state type as searchStateLiveData but is filled only by refreshCustomer.
     */
    private val customerLiveData    = MutableLiveData<Event<CustomerSearchState>>()

    private val errorLiveData = MutableLiveData<Event<Boolean>>()
    private val searchResultLiveData = MutableLiveData<Event<ApiResource<Customer>>>()

    // ── State helpers ─────────────────────────────────────────────────────────

    private fun currentState(): CustomerSearchState =
        savedStateHandle["searchState"] ?: CustomerSearchState(true, false)

    private fun applyState(state: CustomerSearchState) {
        saveState(state)
    }

    fun setSearchByPhone(isPhone: Boolean) {
        applyState(currentState().copy(isPhone = isPhone, isError = false))
        // Reading the state again after applyState makes the emitted value the one just stored in
        // the handle.
        searchStateLiveData.setValue(Event(currentState()))
    }

    private fun saveState(state: CustomerSearchState) {
        savedStateHandle["searchState"] = state
    }

    fun getSearchStateLiveData(): LiveData<Event<CustomerSearchState>> = searchStateLiveData
    fun getErrorLiveData(): LiveData<Event<Boolean>> = errorLiveData
    fun getSearchResultLiveData(): LiveData<Event<ApiResource<Customer>>> = searchResultLiveData


    // ── Re-emit current state ─────────────────────────────────────────────────
    fun refreshCustomer() {
        customerLiveData.setValue(Event(currentState()))
    }
    fun getCustomerLiveData(): LiveData<Event<CustomerSearchState>> = customerLiveData

    // ── Search ────────────────────────────────────────────────────────────────

    fun searchCustomer(value: String) {
        searchResultLiveData.setValue(Event(ApiResource.loading()))
        val state = currentState()
        viewModelScope.launch {
            // Phone numbers are sent without whitespace
            val searchValue = if (state.isPhone) value.replace("\\s".toRegex(), "") else value

            try {
                // take(1) ends collection after the first session, so one search makes only one
                // remote call.
                Prefs.instance.sessionFlow().take(1).collect { session ->
                    val profile = session.profile!!

                    val customer = ScannerRemote.instance.searchConsultant(
                        login = profile.login,
                        password = profile.password,
                        number = searchValue
                    )
                    // Uses the mode captured when the search started, not any mode set while the
                    // request ran.
                    customer.isByPhone = state.isPhone
                    searchResultLiveData.setValue(Event(ApiResource.success(customer)))
                }
            } catch (e: Exception) {
                // Cancellation still posts an error result but is not reported as a crash.
                if (e !is CancellationException) {
                    CrashReporter.instance.report(e)
                }
                // A null exception message becomes an empty error string.
                searchResultLiveData.setValue(Event(ApiResource.error(e.message ?: "", null)))
            }
        }
    }

    // ── Search error ──────────────────────────────────────────────────────────

    fun setSearchError(isError: Boolean) {
        // Unlike setSearchByPhone, this keeps isPhone and emits only the flag.
        applyState(currentState().copy(isError = isError))
        errorLiveData.setValue(Event(isError))
    }

    companion object
}
