package com.zaldelin.scanner.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.LoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation2.StubDirections
import app.remote.ScannerRemote
import timber.log.Timber
import app.viewmodel.ScannerViewModel
import x0.n_2

internal class MainActivity : FragmentActivity(R.layout.activity_main), BaseApplication.ActionListener {
    private var isAuthorized = false
    private val recognizerLauncher: n_2?
    private val navigator: Navigator
    private val viewModel: ScannerViewModel by ViewModelLazy(
        ScannerViewModel::class,
        ViewModelStoreProvider(this),
        { defaultViewModelProviderFactory },
        CreationExtrasProvider(null, this)
    )
    private val navController: n_2?
        private get() {
            val navHostFragment = supportFragmentManager.k0(FRAGMENT_ID) as NavHostFragment?
            return if (navHostFragment == null) null else navHostFragment.p1()
        }

    override fun active(): Boolean {
        return isAuthorized
    }

    override fun activate() {
        isAuthorized = true
    }

    override fun launchRecognizer() {
        recognizerLauncher!!.T(BaseKey())
    }

    override fun log(message: String) {
        Analytics.instance.log(message)
    }

    override fun logState(login: String, message: String?) {
        Analytics.instance.logState(login, message)
    }

    override fun handleBackPressed() {
        onBackPressed()
    }

    override fun handleSignOut(login: String?) {
        val toLogin = fun() {
            if (Prefs.isPrepared) Prefs.instance.clear()
            ApiProvider.instance.onReset()
            recognizerLauncher!!.T(StubDirections.toLogin(login))
            Analytics.instance.clearSession()
            Analytics.instance.log(login!!)
            Analytics.instance.logState(login, "Error")
        }
        val api = ApiProvider.instance
        api.cancelAll()
        api.logout()
            .flowOn(Dispatchers.IO)
            .onEach { _: Empty? -> Unit }
            .catch { exception: Throwable ->
                Timber.e(exception)
                toLogin
                return@catch
            }
            .onCompletion { exception: Throwable? -> if (exception == null) toLogin() }
            .launchWhenStarted(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, windowInsets: WindowInsetsCompat? ->
            val insets = windowInsets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
        Analytics.instance.logState(Prefs.instance.appVersionName, "MainActivity")
        val sessions = FilteredFlow(viewModel.getSession().flowWithLifecycle(getLifecycle()))
        lifecycleScope.launch { sessions.collect(LoginStateCollector(this@MainActivity, navController!!)) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Messenger.instance.fromBundle(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Messenger.instance.toBundle(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        navigator.goBack()
    }

    private class LoginStateCollector internal constructor(private val activity: MainActivity, private val navController: n_2) : FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(value: Prefs.PrefsSession) {
            val api = ApiProvider.instance
            api.saveSession(value.accessToken, value.refreshToken)
            val remote = ScannerRemote.instance
            remote.fetchConfigUpdate()
            if (value.hasCredentials() && value.isValid) activity.viewModel.login(value.login!!, value.password!!) else if (value.isGuest) navController.T(StubDirections.success(value.isSynced)) else navController.T(StubDirections.loggedOut(LoginState()))
        }
    }

    companion object {
        private val FRAGMENT_ID: Int = R.id.content_container
        fun createIntent(context: Context?, isLoggedOut: Boolean): Intent {
            return if (isLoggedOut) Intent("android.intent.action.VIEW") else Intent(context, MainActivity::class.java)
        }
    }

    init {
        val callback = RegisterActivityResultCallback { BaseApplication.instance.barcodeIncoming!!.setBarcode(it) }
        recognizerLauncher = BaseApplication.instance.registerActivityResult(BaseRecognizerContract.instance!!, callback)
        navigator = Navigator(this)
    }
}
