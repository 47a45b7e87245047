/*
 * Hosts two navigation hosts, content_container for screens and overlay_container for bottom
 * sheets, and turns ScannerViewModel events into navigation and window changes. Many observers in
 * onCreate take an event's content once, check the current destination of one host and navigate
 * only from the destinations they list, so a request that arrives anywhere else is dropped. The
 * overlay counts as free only while it sits on stubOverlayFragment. Startup passes the first saved
 * session through SessionSavingFlow to LoginStateCollector, and its login call comes back through
 * the login result observer. Screen views are reported by a destination listener attached between
 * onResume and onPause.
 */
package com.zaldelin.scanner.ui.activities

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.zaldelin.scanner.AnalyticsLogger
import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.CameraType
import com.zaldelin.scanner.ui.states.LoginState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.MainScreenBinding
import app.navigation2.PdfViewerDirections
import app.navigation2.QRAccountFragmentDirections
import app.navigation2.PaymentTypeDirections
import app.navigation2.CustomerSearchFragmentDirections
import app.navigation2.OrderAcceptFragmentDirections
import app.navigation2.StubDirections
import app.navigation2.AccountsFragmentDirections
import app.navigation2.InfoFragmentDirections
import app.navigation2.InputSumFragmentDirections
import app.navigation2.OrderPaymentTypeFragmentDirections
import app.navigation2.OverlayDirections
import app.navigation2.OnboardingFragmentDirections
import app.navigation2.DeliveryPaymentDirections
import app.navigation2.ConfirmRefillFragmentDirections
import app.navigation2.CameraDirections
import app.navigation2.QROrderFragmentDirections
import factory.FragmentViewModelFactory
import app.ui.items.ToastItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import logging.CrashReporter
import app.remote.ScannerRemote
import timber.log.Timber
import resource.LoadState
import app.ui.common.IntentLauncher
import app.ui.common.populate
import app.ui.common.hideKeyboard
import app.ui.common.setTint
import app.viewmodel.ScannerViewModel

class MainActivity : AppCompatActivity() {
    /**
     * Only activate sets this to true, and nothing in this class sets it back to false, so once
     * set, active reports true for the rest of the activity's life.
     */
    private var isAuthorized = false
    private val navigator: Navigator
    /**
     * Created lazily on first access, which is the first observe call in onCreate. It lives in the
     * activity's own ViewModelStore, is built by FragmentViewModelFactory and, because the
     * producer is null, gets the activity's default creation extras.
     */
    private val viewModel: ScannerViewModel by ViewModelLazy(
        ScannerViewModel::class,
        ViewModelStoreProvider(this),
        { FragmentViewModelFactory(this) },
        CreationExtrasProvider(null, this)
    )
    /**
     * Looks up the NavHostFragment in content_container on each read and returns null while that
     * fragment is absent, so callers use ?. here, while collectSession asserts it with !!.
     */
    private val navController: NavController?
        private get() {
            val navHostFragment = supportFragmentManager.findFragmentById(FRAGMENT_ID) as NavHostFragment?
            return if (navHostFragment == null) null else navHostFragment.navController
        }

    fun active(): Boolean {
        return isAuthorized
    }

    fun activate() {
        isAuthorized = true
    }

    fun log(message: String) {
        AnalyticsLogger.log(message)
    }

    fun logState(login: String, message: String?) {
        AnalyticsLogger.logState(login, message)
    }

    /**
     * Goes through the overridden onBackPressed, which hands the press to onBackPressedDispatcher,
     * so registered back callbacks run exactly as they do for the toolbar back icon.
     */
    fun handleBackPressed() {
        onBackPressed()
    }

    /**
     * Cancels the calls in flight first, then runs logout on the IO dispatcher. The catch is
     * placed upstream of onCompletion, so a failed logout is logged and then completes normally,
     * and toLogin still runs. Only a cancelled collection reaches onCompletion with a non-null
     * cause and skips toLogin.
     */
    fun handleSignOut(login: String?) {
        // Runs in the collector's context, not on IO, because flowOn moves only the upstream
        // logout call. It wipes local state, resets the API provider and opens the login screen
        // with an empty LoginState.
        val toLogin = fun() {
            // Prefs.instance is touched only after isPrepared, so signing out before the prefs are
            // ready skips the clear instead of reaching an unprepared instance.
            if (Prefs.isPrepared) Prefs.instance.clear()
            ApiProvider.instance.onReset()
            navController?.navigate(StubDirections.toLoginAction(LoginState()))
            AnalyticsLogger.logLogout()
            AnalyticsLogger.log(login!!)
            AnalyticsLogger.logState(login, "Error")
        }
        val api = ApiProvider.instance
        api.cancelAll()
        // launchWhenStarted starts collecting only while the activity is at least STARTED, so a
        // sign-out requested in the background finishes once the activity is visible again.
        api.logout()
            .flowOn(Dispatchers.IO)
            .catch { exception: Throwable ->
                Timber.e(exception)
            }
            .onCompletion { exception: Throwable? -> if (exception == null) toLogin() }
            .launchWhenStarted(lifecycleScope)
    }

    private lateinit var binding: MainScreenBinding
    private lateinit var insetsController: WindowInsetsControllerCompat

    /**
     * Set when a toast is shown that does not auto-hide, so hideToastEvent can take down only that
     * kind of toast. An auto-hiding toast clears it, since its timer does the hiding.
     */
    private var toastHidePending: Boolean = false
    /**
     * Holds the dialog last opened by showAlertDialog so onDestroy can dismiss it. The dismiss
     * listener sets it back to null.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, which the splash screen library requires so it can apply
        // its theme before the window is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept for later status bar appearance changes from lightStatusBarEvent and
        // setLightStatusBar.
        insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // From Android R on, setupInsets takes over the system windows and pads by rotation and
        // keyboard. Below R, the decor view is padded by the system bar insets on all four sides,
        // and the keyboard is handled by the soft input mode set in adjustResizeEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setupInsets()
        } else {
            // The listener returns the insets unconsumed, so child views still receive them after
            // the decor view pads itself.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, windowInsets: WindowInsetsCompat? ->
                val insets = windowInsets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Any touch on the spacer starts the toast fade-out. Returning false leaves the touch
        // unconsumed, so it still reaches the views behind it.
        binding.spacer.setOnTouchListener { _, _ ->
            hideToast()
            false
        }
        binding.ivHistory.setOnClickListener {
            viewModel.requestHistory()
        }
        binding.ivClear.setOnClickListener {
            viewModel.requestClearHistory()
        }
        binding.ivAcc.setOnClickListener {
            viewModel.requestAccounts()
        }
        binding.ivLogout.setOnClickListener {
            viewModel.requestDeleteAccount()
        }
        binding.ivShare.setOnClickListener {
            viewModel.requestPdfShare()
        }
        binding.ivFilter.setOnClickListener {
            viewModel.requestFilterSheet()
        }
        binding.ivTest.setOnClickListener {
            viewModel.requestTest()
        }
        // Hides the keyboard, then opens the camera with the requested type from the info or
        // payment type screen. If the camera is already open, it pops back to infoFragment,
        // keeping it, and opens a fresh camera, so the stack never holds two cameras. Every other
        // destination ignores the request.
        viewModel.getCameraType().observe(this, { event ->
            val cameraType = event.getContentIfNotHandled() ?: return@observe
            hideKeyboard()
            findNavController(R.id.content_container).apply {
                when (currentDestination?.id) {
                    R.id.infoFragment -> navigate(InfoFragmentDirections.actionToCameraFragment(cameraType))
                    R.id.paymentTypeFragment -> navigate(PaymentTypeDirections.toCamera(cameraType))
                    R.id.cameraFragment -> {
                        popBackStack(R.id.infoFragment, false)
                        navigate(InfoFragmentDirections.actionToCameraFragment(cameraType))
                    }
                }
            }
        })
        // Navigates without checking the current destination, so the CameraDirections action must
        // be valid from wherever the content host is at that moment.
        viewModel.getOrderError().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { error ->
                findNavController(R.id.content_container).apply {
                    navigate(CameraDirections.toOrderError(error))
                }
            }
        })
        viewModel.getOrder().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { order ->
                findNavController(R.id.content_container).apply {
                    navigate(CameraDirections.toOrder(order))
                }
            }
        })
        // On the camera the finished order just pops back a step, while on partnerMainFragment it
        // takes the action_orderFinished route. Any other screen leaves the event unhandled.
        viewModel.orderFinishedEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.cameraFragment -> popBackStack()
                        R.id.partnerMainFragment -> navigate(R.id.action_orderFinished)
                    }
                }
            }
        })
        // The direction is chosen by the current screen: onboarding and accounts have their own
        // login actions, and every other screen uses the stub's. The event itself is always
        // navigated on.
        viewModel.getLoginState().observe(this, { event ->
            val loginState = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.content_container).apply {
                navigate(
                    when (currentDestination?.id) {
                        R.id.onboardingFragment -> OnboardingFragmentDirections.actionToLogin(loginState)
                        R.id.accountsFragment -> AccountsFragmentDirections.actionToLogin(loginState)
                        else -> StubDirections.toLoginAction(loginState)
                    }
                )
            }
        })
        viewModel.getSettingsTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.infoFragment -> navigate(R.id.action_main_settings)
                        R.id.loginFragment -> navigate(R.id.action_login_settings)
                        R.id.partnerMainFragment -> navigate(R.id.action_partnerMain_settings)
                    }
                }
            }
        })
        viewModel.getAccountsRequest().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).navigate(R.id.action_accounts)
            }
        })
        viewModel.helpEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.infoFragment -> navigate(R.id.action_main_help)
                    }
                }
            }
        })
        // An overlay sheet opens only when the overlay sits on its stub, so while one sheet is
        // showing, a second sheet request is dropped. The same rule guards payInfo, product,
        // filter, QR account, input code, filter action, update and marks sheets below.
        viewModel.getDocumentSignatory().observe(this, { event ->
            val documentSignatory = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                if (currentDestination?.id == R.id.stubOverlayFragment) {
                    navigate(OverlayDirections.toDocumentSignSheetAction(documentSignatory.document, documentSignatory.signature))
                }
            }
        })
        viewModel.payInfoEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.overlay_container).apply {
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(R.id.action_stubOverlay_info)
                    }
                }
            }
        })
        // First closes whatever sheet is open with a single pop, then opens order acceptance, but
        // only if the camera is the current screen.
        viewModel.getPartnerOrder().observe(this, { event ->
            val partnerOrder = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                if (currentDestination?.id != R.id.stubOverlayFragment) {
                    popBackStack()
                }
            }
            findNavController(R.id.content_container).apply {
                if (currentDestination?.id == R.id.cameraFragment) {
                    navigate(CameraDirections.toOrderAccept(partnerOrder))
                }
            }
        })
        viewModel.getOrderAndBarcode().observe(this, { event ->
            val orderAndBarcode = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                if (currentDestination?.id == R.id.stubOverlayFragment) {
                    navigate(OverlayDirections.toProductSheetAction(orderAndBarcode.first, orderAndBarcode.second))
                }
            }
        })
        // Pops the overlay once to close the current sheet, then shows the success sheet only if
        // that pop left the overlay on its stub.
        viewModel.getScanningOrder().observe(this, { event ->
            val order = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                popBackStack()
                if (currentDestination?.id == R.id.stubOverlayFragment) {
                    navigate(OverlayDirections.toSuccessAcceptSheetAction(order))
                }
            }
        })
        // closeApp decides only on partnerMainFragment and loginFragment. The info screen finishes
        // the activity whatever the flag, and any other screen pops one step.
        viewModel.getNavigateBack().observe(this, { event -> event
                .getContentIfNotHandled()
                ?.let { closeApp ->
                    findNavController(R.id.content_container).apply {
                        val destinationId = currentDestination?.id
                        when {
                            destinationId == R.id.infoFragment -> finish()
                            closeApp && destinationId == R.id.partnerMainFragment -> finish()
                            closeApp && destinationId == R.id.loginFragment -> finish()
                            else -> popBackStack()
                        }
                    }
                }
        })
        // After the overlay pops, scanning resumes only if no sheet remains open and the content
        // host is on the camera.
        viewModel.overlayClosedEvent.observe(this, { event -> event
                .getContentIfNotHandled()
                ?.also {
                    findNavController(R.id.overlay_container).apply {
                        popBackStack()
                        if (currentDestination?.id == R.id.stubOverlayFragment) {
                            when (findNavController(R.id.content_container).currentDestination?.id) {
                                R.id.cameraFragment -> {
                                    viewModel.requestResumeScanning()
                                }
                            }
                        }
                    }
                }
        })
        // LOADING shows the default progress. SUCCESS hides it and opens the send success screen,
        // and any other status, failure included, hides it and opens the send error screen.
        viewModel.sendResultEvent.observe(this, { event -> event
                .getContentIfNotHandled()
                ?.also {
                    when (it.status) {
                        LoadState.LOADING -> showProgress(ProgressState())
                        LoadState.SUCCESS -> {
                            showProgress(ProgressState(isShow = false))
                            findNavController(R.id.content_container).apply {
                                navigate(R.id.action_sendSuccess)
                            }
                        }
                        else -> {
                            showProgress(ProgressState(isShow = false))
                            findNavController(R.id.content_container).apply {
                                navigate(R.id.action_sendError)
                            }
                        }
                    }
                }
        })
        viewModel.scanNextEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.cameraFragment -> navigate(R.id.action_scan_next)
                    }
                }
            }
        })
        viewModel.historyEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.infoFragment -> navigate(R.id.action_main_history)
                    }
                }
            }
        })
        // The home's payment entry: a consultant's balance top-up, which starts with the search for the consultant
        viewModel.getTopUpTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    if (currentDestination?.id == R.id.infoFragment) navigate(R.id.action_main_payment)
                }
            }
        })
        // Opens the PDF viewer only from documentsFragment, passing the path the view model
        // produced.
        viewModel.getFilePath().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { path ->
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.documentsFragment -> navigate(PdfViewerDirections.toPdfView(path))
                    }
                }
            }
        })
        viewModel.getFilter().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { filter ->
                findNavController(R.id.overlay_container).apply {
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(OverlayDirections.toFilterSheetAction(filter))
                    }
                }
            }
        })
        viewModel.getDocumentsTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.infoFragment -> navigate(R.id.action_main_journal)
                    }
                }
            }
        })
        // Check data is reached from order acceptance or from sum input, each through its own
        // generated action. Other screens ignore it.
        viewModel.getCheckWrapper().observe(this, { event ->
                val data = event.getContentIfNotHandled() ?: return@observe
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.orderAcceptFragment -> navigate(OrderAcceptFragmentDirections.actionToCheckDataFragment(data))
                        R.id.inputSumFragment -> navigate(InputSumFragmentDirections.actionToCheckData(data))
                    }
                }
        })
        // From checkDataFragment, the QR account screen replaces everything above the chosen
        // screen. With isBackToMain true and a stack of info, orderAccept, checkData, the pop
        // keeps info and drops the rest, so back from the QR account returns to info; with false
        // it returns to orderAccept.
        viewModel.getQrWrapper().observe(this, { event ->
                val data = event.getContentIfNotHandled() ?: return@observe
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.checkDataFragment -> {
                            val destination = if (data.isBackToMain) R.id.infoFragment else R.id.orderAcceptFragment
                            // setPopUpTo with inclusive false keeps destination itself on the
                            // stack and removes only what lies above it.
                            val options = NavOptions.Builder().setPopUpTo(destination, false).build()
                            navigate(DeliveryPaymentDirections.toQrAccount(data), options)
                        }
                        R.id.orderPaymentTypeFragment -> navigate(OrderPaymentTypeFragmentDirections.actionToQROrder(data))
                    }
                }
        })
        viewModel.getPaidOrderId().observe(this, { event ->
                val data = event.getContentIfNotHandled() ?: return@observe
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.confirmRefillFragment -> navigate(ConfirmRefillFragmentDirections.actionToPaymentSuccess(data))
                        R.id.QROrderFragment -> navigate(QROrderFragmentDirections.actionToPaymentSuccessFragment(data))
                    }
                }
        })
        viewModel.getLeaveOrderTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    when (currentDestination?.id) {
                        R.id.QROrderFragment -> navigate(R.id.action_writeOff_done)
                    }
                }
            }
        })
        // Works like the QR wrapper's pop: the refill success screen sits directly above info or
        // orderAccept, depending on isBackToMain, so back skips the QR account screen.
        viewModel.getRefillDone().observe(this, { event ->
            val isBackToMain = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.content_container).apply {
                if (currentDestination?.id == R.id.QRAccountFragment) {
                    val destination = if (isBackToMain) R.id.infoFragment else R.id.orderAcceptFragment
                    val options = NavOptions.Builder().setPopUpTo(destination, false).build()
                    navigate(QRAccountFragmentDirections.actionToRefillSuccess(isBackToMain), options)
                }
            }
        })
        viewModel.getQrSheetTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.overlay_container).apply {
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(R.id.action_stubOverlay_account)
                    }
                }
            }
        })
        viewModel.codeInfoEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.content_container).apply {
                    if (currentDestination?.id == R.id.paymentTypeFragment) {
                        navigate(R.id.action_code_info)
                    }
                }
            }
        })
        viewModel.getCustomer().observe(this, { event ->
            val customer = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.content_container).apply {
                when (currentDestination?.id) {
                    R.id.customerSearchFragment -> navigate(CustomerSearchFragmentDirections.actionToInputSum(customer))
                    R.id.orderPaymentTypeFragment -> navigate(OrderPaymentTypeFragmentDirections.actionToInputSum(customer))
                }
            }
        })
        viewModel.getInputCodeTrigger().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.overlay_container).apply {
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(R.id.action_stubOverlay_logout)
                    }
                }
            }
        })
        viewModel.allItemsCheckedEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                findNavController(R.id.overlay_container).apply {
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(R.id.action_stubOverlay_filter)
                    }
                }
            }
        })
        viewModel.getConfigUpdate().observe(this, { event ->
            val wrapper = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                if (currentDestination?.id == R.id.stubOverlayFragment) {
                    navigate(OverlayDirections.toUpdateSheetAction(wrapper.isRequired, wrapper.configUpdate))
                }
            }
        })
        viewModel.getMarks().observe(this, { event ->
            val wrapper = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.overlay_container).apply {
                if (currentDestination?.id == R.id.stubOverlayFragment) {
                    navigate(OverlayDirections.toMarksSheetAction(wrapper))
                }
            }
        })
        viewModel.getDeliveryInfo().observe(this, { event ->
            val wrapper = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.content_container).apply {
                when (currentDestination?.id) {
                    R.id.checkDataFragment -> navigate(DeliveryPaymentDirections.toOrderPaymentType(wrapper))
                }
            }
        })
        // Unwinds the content to orderAcceptFragment, keeping it, then closes one sheet and shows
        // the issue result sheet only if the overlay is then free. Both hosts move for the same
        // event, content first.
        viewModel.deliveryResultEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { isSuccess ->
                findNavController(R.id.content_container).apply {
                    if (currentDestination?.id != R.id.orderAcceptFragment) {
                        popBackStack(R.id.orderAcceptFragment, false)
                    }
                }
                findNavController(R.id.overlay_container).apply {
                    popBackStack()
                    if (currentDestination?.id == R.id.stubOverlayFragment) {
                        navigate(OverlayDirections.toIssueResultSheetAction(isSuccess))
                    }
                }
            }
        })
        viewModel.getDeliveryInfoUpdate().observe(this, { event ->
            val wrapper = event.getContentIfNotHandled() ?: return@observe
            findNavController(R.id.content_container).apply {
                when (currentDestination?.id) {
                    R.id.orderPaymentTypeFragment -> navigate(OrderPaymentTypeFragmentDirections.actionToConfirmRefill(wrapper))
                }
            }
        })
        viewModel.getProgressState().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                showProgress(it)
            }
        })
        // Each flag maps to VISIBLE or GONE, and the color fields are resource ids resolved
        // through ContextCompat.getColor, unlike statusBarColorEvent, which carries a finished
        // color int.
        viewModel.getToolbarState().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { toolbarState ->
                binding.apply {
                    ivLogo.visibility = if (toolbarState.isShowLogo) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (toolbarState.isShowBack) {
                        groupBack.visibility = View.VISIBLE

                        with(ivBack) {
                            // setTint gets the content color resource so the back arrow matches
                            // the back title color set just below.
                            setTint(toolbarState.contentColor)
                        }
                        toolbarState.textId?.also {
                            tvBack.visibility = View.VISIBLE
                            tvBack.text = getText(it)
                            tvBack.setTextColor(ContextCompat.getColor(this@MainActivity, toolbarState.contentColor))
                        } ?: kotlin.run {
                            // groupBack shows its title again: with no title of its own, the screen's is emptied
                            tvBack.text = null
                            tvBack.visibility = View.GONE
                        }
                    } else {
                        groupBack.visibility = View.GONE
                    }
                    // The divider takes the toolbar background color, so setting a background in
                    // ToolbarState colors only this line.
                    dividerView.setBackgroundColor(ContextCompat.getColor(this@MainActivity, toolbarState.background))
                    ivHistory.visibility = if (toolbarState.isShowHistory) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivClear.visibility = if (toolbarState.isShowClear) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivAcc.visibility = if (toolbarState.isShowAccount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivLogout.visibility = if (toolbarState.isShowLogout) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivShare.visibility = if (toolbarState.isShowShare) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivFilter.visibility = if (toolbarState.isShowFilter) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The filter icon's drawable is set on every toolbar state, even when the icon
                    // is hidden, so filterResource must always hold a valid resource.
                    ivFilter.setImageResource(toolbarState.filterResource)
                    ivTest.visibility = if (toolbarState.isShowTest) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        })
        viewModel.filterEnabledEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { isEnabled ->
                binding.ivFilter.isEnabled = isEnabled
            }
        })
        // On R and later only the flag changes, and it is read by the insets listener in
        // setupInsets at its next pass. Below R the window's soft input mode switches between
        // resize and pan at once.
        viewModel.adjustResizeEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { resize ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    imeAdjustResize = resize
                } else {
                    window.setSoftInputMode(if (resize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
        })
        viewModel.hideKeyboardEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also {
                hideKeyboard()
            }
        })
        // color is used directly as an ARGB int, not as a resource id.
        viewModel.statusBarColorEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { color ->
                window.statusBarColor = color
            }
        })
        viewModel.lightStatusBarEvent.observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { light ->
                insetsController.isAppearanceLightStatusBars = light
            }
        })
        // Pops the content to the given destination and keeps it. If that destination is not on
        // the stack, popBackStack returns false and nothing changes.
        viewModel.getBackStackDestination().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { destinationId ->
                findNavController(R.id.content_container).popBackStack(destinationId, false)
            }
        })
        // The event carries no data of its own. The request code is not read back, since
        // onRequestPermissionsResult forwards every result the same way.
        viewModel.getCameraPermission().observe(this, { event ->
            event.getContentIfNotHandled() ?: return@observe
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), 12345
            )
        })
        // Offline, the state's own title and message are replaced by the no-connection text, but
        // dismissing still reports state.result, so the view model gets its answer either way.
        viewModel.getAlertState().observe(this, { event ->
            val state = event.getContentIfNotHandled() ?: return@observe
            if (hasNetworkConnection()) {
                showAlertDialog(state.title, state.message) { viewModel.onAlertResult(state.result) }
            } else {
                showAlertDialog(null, getString(R.string.no_connection)) { viewModel.onAlertResult(state.result) }
            }
        })
        // Unlike the alert above, offline shows no dialog and calls onOffline instead, so
        // onAlertResult is never called for that error.
        viewModel.getErrorAlert().observe(this, { event ->
            val state = event.getContentIfNotHandled() ?: return@observe
            if (hasNetworkConnection()) {
                showAlertDialog(state.title, state.message) { viewModel.onAlertResult(state.result) }
            } else {
                viewModel.onOffline()
            }
        })
        // Sending starts only when a network transport is present. Offline, the user gets the
        // no-connection dialog and dismissing it does nothing.
        viewModel.sendEvent.observe(this, { event ->
            event.getContentIfNotHandled() ?: return@observe
            if (!hasNetworkConnection()) {
                showAlertDialog(null, getString(R.string.no_connection)) { }
            } else {
                viewModel.requestSend()
            }
        })
        // Dismissing the error dialog, with the button or by cancelling, calls retryLoad and so
        // refreshes the view model.
        viewModel.errorMessageEvent.observe(this, { event -> event
                .getContentIfNotHandled()
                ?.also { message -> showAlertDialog(null, message) { retryLoad() } }
        })
        viewModel.getToastState().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { state -> showToast(state) }
        })
        // Progress shows only while the export is LOADING and is hidden for every other status. On
        // SUCCESS, data is cast to Uri and shared.
        viewModel.getExportResult().observe(this, { event -> event
            .getContentIfNotHandled()
            ?.also { state ->
                showProgress(ProgressState(isShow = state.status == LoadState.LOADING))
                if (state.status == LoadState.SUCCESS) {
                    IntentLauncher.shareUri(state.data!! as Uri)
                }
            }
        })
        // Only a toast that was shown without auto-hide is taken down; an auto-hiding one is left
        // to its timer.
        viewModel.hideToastEvent.observe(this, { event ->
            event.getContentIfNotHandled() ?: return@observe
            dismissPendingToast()
        })
        // The sign-in of a saved session opens the home screen; a refused one the login screen with its profile
        viewModel.getLoginResult().observe(this, { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // profile becomes null when the data is not a Profile, so a SUCCESS without a Profile
            // falls through to the login branch with a null profile.
            val profile = result.data as? Profile
            // LOADING matches neither branch and navigates nowhere. For example, SUCCESS with
            // profile.success false, or an error status, opens login carrying whatever profile
            // arrived.
            when {
                result.status == LoadState.SUCCESS && profile?.success == true -> navController?.navigate(StubDirections.toInfoAction(false))
                result.status != LoadState.LOADING -> navController?.navigate(StubDirections.toLoginAction(LoginState(profile = profile)))
            }
        })
        AnalyticsLogger.logState(Prefs.instance.appVersionName, "MainActivity")
        // The first session read starts here, after every observer is registered, so the login
        // result LoginStateCollector triggers has an observer waiting.
        collectSession()
        // A login, an account switch or the camera's close reads the saved session again
        viewModel.getReloadTrigger().observe(this, { event -> event.getContentIfNotHandled()?.also { collectSession() } })
    }

    // The saved session, read once: signs in again, opens home for a guest, or the login screen
    private fun collectSession() {
        // take(1) ends the collection after the first session, and flowWithLifecycle collects
        // upstream only while the activity is at least STARTED. Each wrapped session passes
        // through SessionSavingFlow before LoginStateCollector gets it.
        val sessions = SessionSavingFlow(Prefs.sessionFlow().flowWithLifecycle(getLifecycle()).take(1))
        // Each call launches a new collection, so reloadTrigger can read the session again later.
        // navController is asserted non-null, so the content NavHostFragment must exist by then.
        lifecycleScope.launch { sessions.collect(LoginStateCollector(this@MainActivity, navController!!)) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest one rather than the
        // one that started the activity.
        setIntent(intent)
    }

    /**
     * Routes the legacy back call to the dispatcher, so handleBackPressed and the system back key
     * reach the same callbacks.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Uses Navigator: an open sheet is closed first, and only with no sheet does the content go
     * back or the activity finish.
     */
    fun navigateBack() {
        navigator.goBack()
    }

    fun openCamera(type: CameraType) {
        viewModel.setCameraType(type)
    }

    /**
     * Cancelling a payment is the same as a back step through Navigator, so an open sheet closes
     * before any screen is left.
     */
    fun cancelPayment() {
        navigateBack()
    }

    // The payment's terms: the sheet about paying
    fun openTerms() = viewModel.requestPayInfo()

    // A finished payment leaves its screens: back then goes from the order's check to the order
    fun clearPayment() {
        findNavController(R.id.content_container).popBackStack(R.id.checkDataFragment, false)
    }

    fun setProgressState(state: ProgressState) {
        showProgress(state)
    }

    fun showMarks(data: MarksWrapper) {
        viewModel.setMarks(data)
    }

    fun showAlert(state: AlertState) {
        viewModel.setAlertState(state)
    }

    // A sheet swiped away over the camera lets it scan again
    fun onSheetDismissed() {
        if (findNavController(R.id.content_container).currentDestination?.id == R.id.cameraFragment) viewModel.requestResumeScanning()
    }

    fun setLightStatusBar(light: Boolean) {
        insetsController.isAppearanceLightStatusBars = light
    }

    /**
     * Takes a color int, not a resource id, matching statusBarColorEvent.
     */
    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    override fun onDestroy() {
        // Dismissing here also fires the dialog's dismiss listener, so its action, such as
        // onAlertResult or retryLoad, runs while the activity is being destroyed.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume, so screens are tracked only while the activity
        // is in the foreground.
        findNavController(R.id.content_container).removeOnDestinationChangedListener(destinationListener)
        findNavController(R.id.overlay_container).removeOnDestinationChangedListener(destinationListener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The view model is told of every permission result, whatever the request code or the
        // grant outcome, and rereads the state itself.
        viewModel.onPermissionsResult()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so each
        // resume reports the visible screen again.
        findNavController(R.id.content_container).addOnDestinationChangedListener(destinationListener)
        findNavController(R.id.overlay_container).addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        super.onStop()
        // Hides the toast at once without animation, and the empty callback is never invoked on
        // that path.
        hideToast(true) { }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setupInsets() {
        // The app draws behind the system bars from here on, so the root view must pad itself,
        // which the listener below does.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val bottomIme = insets.getInsets(WindowInsets.Type.ime()).bottom
            val topStatusBar = insets.getInsets(WindowInsets.Type.statusBars()).top
            val navigationBars = insets.getInsets(WindowInsets.Type.navigationBars())
            // rotation is null when the view has no display yet, and then none of the branches
            // match and the padding stays as it was.
            val rotation = v.display?.rotation
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                // In portrait, an open keyboard's height wins over the navigation bar: an IME of
                // 800 and a bar of 48 give a bottom padding of 800, and a closed IME of 0 falls
                // back to 48. With imeAdjustResize false, only the 48 is used and the keyboard
                // covers the content.
                val bottom = if (imeAdjustResize) bottomIme.takeIf { it != 0 } ?: navigationBars.bottom else navigationBars.bottom
                v.setPadding(0, topStatusBar, 0, bottom)
            }
            // In landscape the navigation bar sits on the right at ROTATION_90 and on the left at
            // ROTATION_270, so only that side and the status bar get padding and the bottom stays
            // 0.
            if (rotation == Surface.ROTATION_90) {
                v.setPadding(0, topStatusBar, navigationBars.right, 0)
            }
            if (rotation == Surface.ROTATION_270) {
                v.setPadding(navigationBars.left, topStatusBar, 0, 0)
            }
            insets
        }
    }

    private fun showAlertDialog(
        title: String?,
        message: String?,
        action: () -> Unit
    ) {
        // A new call replaces the reference in dialog and can leave an earlier dialog on screen.
        dialog = MaterialAlertDialogBuilder(this@MainActivity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener {
                action.invoke()
                dialog = null
            }
            .show()
    }

    /**
     * Starts true, so in portrait the keyboard resizes the content until adjustResizeEvent turns
     * it off. Read only by the R and later insets listener.
     */
    private var imeAdjustResize: Boolean = true

    private fun retryLoad() {
        viewModel.refresh()
    }

    /**
     * Returns false when the service is missing, when there is no active network or when it has no
     * capabilities. Only the transport type is checked, so a Wi-Fi link without internet access
     * still counts as connected.
     */
    private fun hasNetworkConnection(): Boolean = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.run {
        val network = activeNetwork ?: return false
        val capabilities = getNetworkCapabilities(network) ?: return false
        capabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        }
    } ?: false

    /**
     * Destinations without a label are skipped, and the two stub labels are filtered out, so an
     * empty overlay or content host is never reported as a screen.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        val screenClass = destination.label?.toString() ?: return@OnDestinationChangedListener
        if (screenClass != "StubFragment" && screenClass != "StubOverlayFragment") {
            trackScreen(screenClass)
        }
    }

    /**
     * The same label goes to the crash reporter log, the Crashlytics CURRENT_SCREEN key and a
     * Firebase SCREEN_VIEW event as both screen name and class.
     */
    private fun trackScreen(screenClass: String) {
        CrashReporter.instance.log("Show screen: $screenClass")
        FirebaseCrashlytics.getInstance().setCustomKey("CURRENT_SCREEN", screenClass)
        val bundleEventScreen = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenClass,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass
        )
        FirebaseAnalytics.getInstance(ScannerApp.getInstance()!!)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleEventScreen)
    }

    /**
     * The toast's own cancel hands its callback to hideToast, so the callback runs after the
     * fade-out ends.
     */
    private fun showToast(state: ToastState) {
        val item = ToastItem(
            state = state,
            onCancel = {
                hideToast(onHidden = it)
            }
        ).apply {
            show()
        }
        item.populate(binding.toastContainer)
        binding.toastContainer.visibility = View.VISIBLE
        with(binding.toastContainer) {
            // Every show restarts from transparent. setListener(null) clears the fade-out listener
            // hideToast may have left on the view's shared animator; without it, the end of the
            // fade-in would set the container GONE and call the old onHidden.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        }
        // Drops any earlier auto-hide timer so it cannot take down this new toast before its own
        // 3000 ms are up.
        handler.removeCallbacksAndMessages(null)
        // For example, a toast with isAutoHide false sets this to true and posts no timer, so it
        // stays until hideToastEvent, a spacer touch, its cancel or onStop.
        toastHidePending = !state.isAutoHide
        if (state.isAutoHide) {
            handler.postDelayed({
                hideToast()
            }, 3000)
        }
    }

    /**
     * The flag is cleared only here, after the hide starts, so a second hideToastEvent does
     * nothing.
     */
    private fun dismissPendingToast() {
        if (toastHidePending) {
            hideToast()
            toastHidePending = false
        }
    }

    /**
     * Also cancels any pending auto-hide. The immediate path never calls onHidden.
     */
    private fun hideToast(isImmediately: Boolean = false, onHidden: () -> Unit = {}) {
        handler.removeCallbacksAndMessages(null)
        if (isImmediately) {
            binding.toastContainer.visibility = View.GONE
        } else {
            // A container that is already hidden is not animated, so onHidden is skipped in that
            // case too, and any caller waiting on it gets no callback.
            if (binding.toastContainer.visibility == View.VISIBLE) {
                binding.toastContainer.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationEnd(animation: Animator) {
                            binding.toastContainer.visibility = View.GONE
                            onHidden.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
            }
        }
    }

    /**
     * Colors are set only for the layers being shown, so a hidden layer keeps its last color until
     * it is shown again.
     */
    private fun showProgress(state: ProgressState) {
        if (state.isShow) {
            binding.progress.setBackgroundColor(ContextCompat.getColor(this, state.background))
        }
        if (state.isShowBack) {
            binding.progressBack.setBackgroundColor(ContextCompat.getColor(this, state.background))
        }
        binding.progress.visibility = if (state.isShow) View.VISIBLE else View.GONE
        binding.progressBack.visibility = if (state.isShowBack) View.VISIBLE else View.GONE
        // The action bar spacer stays only while a non-fullscreen progress is shown
        binding.spActionBar.visibility = if ((!state.isShow && !state.isShowBack) || state.isFullScreen) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * With nothing focused, the root takes focus first, so hideKeyboard(window, view) always gets
     * a view. The call with two arguments resolves to the imported helper, not to this method.
     */
    private fun hideKeyboard() {
        val view: View = this.currentFocus ?: binding.root.also { it.requestFocus() }
        hideKeyboard(window, view)
    }

    /**
     * Bound to the main looper and used only for the toast's auto-hide, so
     * removeCallbacksAndMessages(null) clears just that timer.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Receives the single session from collectSession. Tokens are saved and a config update is
     * fetched before any navigation, so the next screen starts with the session in place.
     */
    private class LoginStateCollector internal constructor(private val activity: MainActivity, private val navController: NavController) : FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(value: Prefs.PrefsSession) {
            ApiProvider.instance.saveSession(value.accessToken, value.refreshToken)
            ScannerRemote.instance.fetchConfigUpdate()
            // Checked in order: valid credentials log in through the view model, and the screen is
            // chosen later by the login result observer; a guest goes straight to info with its
            // migration flag; anything else opens an empty login.
            if (value.hasCredentials() && value.isValid) activity.viewModel.login(value.login!!, value.password!!) else if (value.isGuest) navController.navigate(StubDirections.toInfoAction(value.isMigrated)) else navController.navigate(StubDirections.toLoginAction(LoginState()))
        }
    }

    // Back closes an open sheet first, then goes back in the content; on the home screen it closes the app.
    private class Navigator(private val activity: FragmentActivity) {
        fun goBack() {
            val overlay = activity.findNavController(R.id.overlay_container)
            if (overlay.currentDestination?.id != R.id.stubOverlayFragment) {
                overlay.popBackStack()
                return
            }
            val content = activity.findNavController(R.id.content_container)
            // With no sheet open, the activity finishes on the info screen, when nothing lies
            // below the current screen, or when the pop fails. Otherwise the pop itself is the
            // back step.
            if (content.currentDestination?.id == R.id.infoFragment || content.previousBackStackEntry == null || !content.popBackStack()) activity.finish()
        }
    }

    companion object {
        /**
         * The same id as the content host, used by the navController property to find its
         * NavHostFragment.
         */
        private val FRAGMENT_ID: Int = R.id.content_container
        /**
         * A logged-out intent is a bare ACTION_VIEW with no component, data or use of context.
         * Otherwise it is an explicit intent for this activity.
         */
        fun createIntent(context: Context?, isLoggedOut: Boolean): Intent {
            return if (isLoggedOut) Intent(Intent.ACTION_VIEW) else Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Runs after the property initializers above it. Navigator only stores the activity and looks
     * up the nav controllers when goBack is called, so building it during construction is fine.
     */
    init {
        navigator = Navigator(this)
    }
}

/**
 * Collects with no collector, so the flow runs only for its side effects. The block starts once
 * the scope's lifecycle is STARTED and pauses while it is below that.
 */
private fun <T> Flow<T>.launchWhenStarted(scope: LifecycleCoroutineScope) = scope.launchWhenStarted { collect() }
