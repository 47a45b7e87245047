/*
 * Drives the login screen: login emits a loading event, then the result of LoginTask.signIn, each
 * as a one-shot Event on loginResult. The two field error flags and the message live in the
 * SavedStateHandle; updateValidation writes all three together, and each getter falls back to
 * false or an empty string when nothing was stored.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.esign.Profile
import event.Event
import kotlinx.coroutines.launch
import resource.ApiResource

class LoginViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _loginResult = MutableLiveData<Event<ApiResource<Profile>>>()
    val loginResult: LiveData<Event<ApiResource<Profile>>> = _loginResult

    // The errors shown on the screen, kept across recreation
    val isLoginError: Boolean
        get() = savedStateHandle.get<Boolean>("isLoginError") ?: false
    val isPasswordError: Boolean
        get() = savedStateHandle.get<Boolean>("isPasswordError") ?: false
    val error: String
        get() = savedStateHandle.get<String>("error") ?: ""

    fun updateValidation(loginError: Boolean, passwordError: Boolean, error: String) {
        savedStateHandle["isLoginError"] = loginError
        savedStateHandle["isPasswordError"] = passwordError
        savedStateHandle["error"] = error
    }

    // An error of the server: both fields are marked
    fun setError(error: String) = updateValidation(loginError = true, passwordError = true, error = error)

    fun login(login: String, password: String) {
        // setValue needs the main thread; the loading event reaches observers before the launched
        // sign-in can deliver its result.
        _loginResult.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            _loginResult.setValue(Event(LoginTask.signIn(login, password)))
        }
    }
}
