package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.FilterScreenState
import event.Event
import resource.ApiResource
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class FilterViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    var isInit: Boolean
        get() {
            return savedStateHandle[IS_INIT] ?: true
        }
        set(value) {
            savedStateHandle[IS_INIT] = value
        }

    private val _livedata = MutableLiveData<Event<ApiResource<FilterScreenState>>>()
    val livedata: LiveData<Event<ApiResource<FilterScreenState>>>
        get() = _livedata
    val liveData get() = livedata

    fun applyFilter(state: Filter) {
        _livedata.value = Event(ApiResource.loading())

        viewModelScope.launch {
            Prefs.sessionFlow()
                .take(1)
                .collect {
                    val uiState = if (isInit) {
                        FilterScreenState(
                            initialFrom = state.fromDate,
                            initialTo = state.toDate,
                            initialType = state.type,
                            isConsPortal = it.profile?.isCons ?: false,
                        )
                    } else {
                        FilterScreenState(
                            isConsPortal = it.profile?.isCons ?: false,
                        )
                    }

                    _livedata.value = Event(ApiResource.success(uiState))

                    isInit = false
                }

        }


    }


    companion object {
        const val IS_INIT = "isInit"
    }

}
