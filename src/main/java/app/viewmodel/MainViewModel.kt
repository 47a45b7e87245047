package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import resource.ApiResource

/**
 * The base of a screen's view model that starts from a screen state and posts the screen's results
 * from the session collectors, which may run off the main thread.
 */
abstract class MainViewModel(val initialState: Parcelable) : ViewModel() {

    protected abstract val results: MutableLiveData<Event<ApiResource<Any?>>>

    protected fun mainStateOf(viewModel: MainViewModel) = viewModel.results

    protected fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
}
