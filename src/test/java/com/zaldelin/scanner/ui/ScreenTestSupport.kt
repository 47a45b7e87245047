package com.zaldelin.scanner.ui

import android.view.KeyEvent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.binding.FragmentLoginBinding
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.fragments.InfoFragment
import com.zaldelin.scanner.ui.fragments.LoginFragment
import app.remote.ContractSync
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import stubs.pointPrefs

// The launcher, started as a user starts the app. FileProvider keeps the file roots of the first test that used it,
// but each test has its own data directory: they are read again.
fun startMain(): MainActivity {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

// The main looper run until the check holds (the server calls finish on their own threads)
fun <T> await(check: () -> T?): T {
    // 200 rounds of 50 ms: roughly a ten-second limit.
    repeat(200) {
        // Each round first runs what server callbacks posted to the main thread.
        ShadowLooper.idleMainLooper()
        check()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("not reached")
}

// The system back key, pressed and released
fun MainActivity.backKey() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

// The screen shown in the content, and the sheet or dialog shown over it
fun MainActivity.screen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.content_container)?.childFragmentManager?.primaryNavigationFragment

/**
 * The last child fragment is the topmost sheet or dialog.
 */
fun MainActivity.sheet(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.overlay_container)?.childFragmentManager?.fragments?.lastOrNull()

fun MainActivity.logIn(login: String, password: String): FragmentLoginBinding {
    // Waits for the login screen before binding to its view.
    val binding = FragmentLoginBinding.bind(await { screen() as? LoginFragment }.requireView())
    binding.teLogin.setText(login)
    binding.tePassword.setText(password)
    binding.bLogin.performClick()
    return binding
}

// Logged in from the login screen, the home screen it opens
fun MainActivity.home(login: String, password: String): InfoFragment {
    logIn(login, password)
    // Waits for home, which opens only after the server answers the login.
    return await { screen() as? InfoFragment }
}

// Each test against a new stand-in server, with no saved account before or after it
abstract class ScreenTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        // A new server for each test, so stub state such as maintenance never carries over.
        server = StubServer.start()
        runBlocking { server.pointPrefs(); ContractSync.clearProfiles() }
    }

    @After
    fun stopServer() = runBlocking { server.stop(); ContractSync.clearProfiles() }
}
