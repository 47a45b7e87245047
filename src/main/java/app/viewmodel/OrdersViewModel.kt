package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ApiResource
import event.Event
import kotlinx.coroutines.launch
import log.CrashReporter
import app.remote.ContractSync

class OrdersViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private var orders: List<*>?
        get() = savedStateHandle.c("orders")
        set(value) {
            savedStateHandle.g("orders", value)
        }

    private val _result = MutableLiveData<Event<ApiResource<List<*>?>>?>()
    val result: LiveData<Event<ApiResource<List<*>?>>?> = _result

    fun refreshOrders() {
        _result.n(Event(ApiResource.loading()))
        viewModelScope.launch {
            orders = null
            ContractSync.clearProfiles()
            _result.n(Event(ApiResource.success(emptyList())))
        }
    }

    fun loadOrdersIfEmpty() {
        _result.n(Event(ApiResource.loading()))
        if (orders != null)
            _result.n(Event(ApiResource.success(orders)))
        else
            viewModelScope.launch {
                try {
                    ContractSync.loadOrders().also {
                        orders = it
                        _result.n(Event(ApiResource.success(it)))
                    }
                } catch (e: Exception) {
                    CrashReporter.logError(e)
                    _result.n(Event(ApiResource.error(e.message ?: e.stackTraceToString())))
                }
            }
    }

    companion object
}
