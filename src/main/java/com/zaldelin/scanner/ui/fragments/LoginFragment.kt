/*
 * Runs a login form. onCreateView takes a LoginState from the navigation arguments, and
 * onViewCreated uses it to show any failed profile, prefill the fields and restore error styling
 * kept in LoginViewModel. Pressing the login button or the keyboard's done action runs
 * validateInputs. Only when both fields pass are the trimmed login and the raw password sent to
 * LoginViewModel.login. Events from loginResult then drive progress, success or failure. Inline
 * failures go through showErrorAndReset, which stores the message in LoginViewModel so
 * restoreErrors can apply it again when the view is rebuilt.
 */
package com.zaldelin.scanner.ui.fragments

import factory.FragmentViewModelFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FragmentLoginBinding
import com.zaldelin.scanner.AnalyticsLogger
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.LoginState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import resource.ApiResource
import resource.LoadState
import delegates.FragmentBindingProperties
import app.navigation2.LoginArgs
import base.BaseFragment
import app.viewmodel.LoginViewModel
import event.Event
import app.ui.common.InputClearHelper
import app.ui.common.isFeatureDisabled
import app.ui.common.setErrorHintColor
import app.ui.common.setTint

class LoginFragment : BaseFragment() {


    private var binding: FragmentLoginBinding by FragmentBindingProperties.autoCleared(this)

    private val args: LoginArgs by navArgs()

    private val loginViewModel: LoginViewModel by viewModels { FragmentViewModelFactory(this) }

    /**
     * Starts empty and is replaced by args.state in onCreateView, which runs before onViewCreated,
     * so the profile checks there and getToolbarState see the navigation state.
     */
    private var loginState = LoginState()

    override fun getToolbarState(): ToolbarState
        = ToolbarState(title = null, showBack = loginState.isShowBack)

    /**
     * Called when the screen has finished creating its view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failed profile from navigation is shown inline with both fields marked when
        // isShowAlert is false. Otherwise its message goes to scannerViewModel as an alert.
        loginState.profile?.let { profile ->
            if (!profile.success && !loginState.isShowAlert) {
                showErrorAndReset(profile.message)
            } else if (!profile.success) {
                scannerViewModel.setErrorAlert(AlertState(message = profile.message))
            }
        }

        restoreErrors()

        // When the layout's bottom edge moves up, for example from 1900 to 1100, the form scrolls
        // to its end so the lower part of the form stays in view.
        binding.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) scrollToEnd()
        }

        binding.bLogin.setOnClickListener(::onLoginClick)

        binding.teLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the login field has text.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        binding.tePassword.setOnEditorActionListener(::onEditorAction)
        binding.ivClear.setOnClickListener(::onClearLoginClick)
        binding.ivShowPassword.setOnClickListener(::onTogglePasswordClick)

        // Prefilling happens after the text watcher is attached, so a non-empty saved login also
        // makes the clear icon visible.
        loginState.profile?.let { profile ->
            binding.teLogin.setText(profile.login)
            binding.tePassword.setText(profile.password)
        }

        // getContentIfNotHandled returns the content only once, so an event that was already
        // handled is not processed again when the observer is attached anew.
        loginViewModel.loginResult
            .observe(viewLifecycleOwner) { event: Event<ApiResource<Profile>> ->
                event.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        LoadState.LOADING -> {
                            scannerViewModel.setProgressState(ProgressState())
                        }

                        LoadState.SUCCESS -> {
                            // SUCCESS means the request completed. profile.success separately
                            // tells whether the login itself was accepted.
                            val profile = resource.data!!
                            if (profile.success) {
                                scannerViewModel.setProgressState(ProgressState(isShow = false))
                                scannerViewModel.requestReload()
                                AnalyticsLogger.logLogin()
                            } else {
                                scannerViewModel.setProgressState(ProgressState(isShow = false))
                                // A null or blank message falls back to error_login. Otherwise it
                                // is trimmed, so "  Wrong password \n" becomes "Wrong password".
                                val error = profile.message.takeIf { !it.isNullOrBlank() }?.trim()
                                    ?: getString(R.string.error_login)
                                showErrorAndReset(error)
                                AnalyticsLogger.logLoginError()
                            }
                        }

                        // Request failures are reported as an alert instead of inline, and the
                        // fields keep their current styling.
                        LoadState.ERROR -> {
                            scannerViewModel.setProgressState(ProgressState(isShow = false))
                            scannerViewModel.setErrorAlert(AlertState(message = resource.message!!))
                            AnalyticsLogger.logLoginError()
                        }

                    }
                }
            }

        scannerViewModel.getScanEnabled()
            .observe(viewLifecycleOwner) { event ->
                // Only consumes the event; this screen has nothing to do with it.
                event.getContentIfNotHandled()
            }

        binding.bSettings.setOnClickListener(::onSettingsClick)

    }

    override fun onBackPressed() {
        // Passes the inverse of isShowBack to the navigate-back request.
        scannerViewModel.requestNavigateBack(!loginState.isShowBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The settings button is hidden whenever isFeatureDisabled returns true.
        binding.bSettings.visibility = if (isFeatureDisabled()) View.GONE else View.VISIBLE
        loginState = args.state
        return binding.root
    }

    /**
     * Marks the login field as in error: the field is selected through InputClearHelper and its
     * clear icon takes the error tint.
     */
    private fun setupLoginField() {
        InputClearHelper.setSelectedWithVisibility(
            binding.teLogin,
            selected = true
        )
        binding.ivClear.setTint(R.color.error_icon)
        binding.tiLogin.setErrorHintColor(false)
    }

    private fun setupPasswordField() {
        InputClearHelper.setSelectedWithVisibility(
            binding.tePassword,
            selected = true
        )
        binding.tiPassword.setErrorHintColor(false)
        // Re-applies the current hidden state only to refresh the eye icon's tint for the field's
        // new selection.
        updatePasswordVisibility(isPasswordHidden)
    }

    /**
     * A non-null transformation method masks the text and null shows it, and isPasswordHidden
     * reads this same property back. The eye icon's tint comes from the field's selection state,
     * default when unselected and error otherwise.
     */
    private fun updatePasswordVisibility(hidden: Boolean) {
        binding.tePassword.transformationMethod =
            if (hidden) {
                PasswordTransformationMethod.getInstance()
            } else null

        val isDefaultColor = InputClearHelper.isUnselected(binding.tePassword)

        val iconRes = if (hidden) {
            R.drawable.ic_eye
        } else {
            R.drawable.ic_eye_off
        }

        binding.ivShowPassword.setImageResource(iconRes)

        // Puts the cursor after the last character after the transformation method changes.
        val selection = binding.tePassword.text.toString().length
        binding.tePassword.setSelection(selection)

        val color = if (isDefaultColor) {
            R.color.default_icon
        } else {
            R.color.error_icon
        }

        binding.ivShowPassword.setTint(color)
    }

    private fun showError(error: String) {
        // A blank message hides the text view, so showError("") clears any inline error.
        binding.tvError.visibility = if (error.isBlank()) View.GONE else View.VISIBLE
        binding.tvError.text = error
    }

    private fun validateInputs(): Boolean {
        // A field counts as valid when isShown is true on the helper's result. That value also
        // sets the hint colour and the tint of the login clear icon.
        val isLoginValid = InputClearHelper().clearIfBlank(binding.teLogin).isShown
        binding.tiLogin.setErrorHintColor(isLoginValid)
        val loginColor = if (isLoginValid) {
            R.color.default_icon
        } else {
            R.color.error_icon
        }
        binding.ivClear.setTint(loginColor)
        val isPasswordValid = InputClearHelper().clearIfBlank(binding.tePassword).isShown
        binding.tiPassword.setErrorHintColor(isPasswordValid)
        val isValid = isLoginValid && isPasswordValid
        // The fill-fields message appears if either field fails, and it is cleared when both pass.
        binding.tvError.visibility = if (isValid) View.GONE else View.VISIBLE
        val error = if (isValid) "" else getString(R.string.error_fill_fields)
        binding.tvError.text = error
        // Stores the per-field flags and the message so restoreErrors can apply them again when
        // the view is rebuilt.
        loginViewModel.updateValidation(
            loginError = !isLoginValid,
            passwordError = !isPasswordValid,
            error = error
        )
        // Brings the eye icon's tint in line with the password field's selection after validation.
        updatePasswordVisibility(isPasswordHidden)
        return isValid
    }

    /**
     * Derived from the password field's transformation method and not stored separately.
     */
    private val isPasswordHidden: Boolean
        get() = binding.tePassword.transformationMethod != null

    /**
     * Stores the error before showing it, then marks both fields whichever one was wrong.
     */
    private fun showErrorAndReset(error: String) {
        loginViewModel.setError(error = error)
        showError(error)
        setupLoginField()
        setupPasswordField()
        scrollToEnd()
    }

    private fun scrollToEnd() {
        // post defers the scroll until queued layout work has run, so the scroll view's height is
        // up to date.
        binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.scrollView.height) }
    }

    private fun restoreErrors() {
        // Applies field styling only for the flags that are set, while showError runs every time
        // and hides the text when the stored error is blank.
        if (loginViewModel.isLoginError) {
            setupLoginField()
        }
        if (loginViewModel.isPasswordError) {
            setupPasswordField()
        }
        showError(loginViewModel.error)
    }

    private fun submitLogin() {
        if (validateInputs()) {
            // Runs only after validation passes. The login is trimmed, so " user " becomes "user",
            // while the password is sent exactly as typed.
            scannerViewModel.requestCancelSignal()
            val login = binding.teLogin.text.toString().trim()
            val password = binding.tePassword.text.toString()
            loginViewModel.login(login, password)
        }
    }

    private fun onSettingsClick(view: View) {
        scannerViewModel.requestSettings()
    }

    private fun onLoginClick(view: View) {
        submitLogin()
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Consumes only the done action. Other editor actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin()
            return true
        }
        return false
    }

    private fun onClearLoginClick(view: View) {
        // Setting empty text fires the text watcher, which hides this clear icon.
        binding.teLogin.setText("")
    }

    private fun onTogglePasswordClick(view: View) {
        updatePasswordVisibility(!isPasswordHidden)
    }

}
