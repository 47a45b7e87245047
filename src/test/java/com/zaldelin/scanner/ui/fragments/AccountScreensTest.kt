package com.zaldelin.scanner.ui.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.binding.FragmentInfoBinding
import app.binding.FragmentLoginBinding
import app.viewmodel.ScannerViewModel
import app.remote.ContractSync
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import stubs.pointPrefs

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        runBlocking { server.pointPrefs(); ContractSync.clearProfiles() }
    }

    @After
    fun tearDown() = runBlocking { server.stop(); ContractSync.clearProfiles() }

    // The main looper run until the check holds (the server calls finish on their own threads)
    private fun <T> await(check: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.content_container)?.childFragmentManager?.primaryNavigationFragment

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun logIn(activity: MainActivity, password: String): FragmentLoginBinding {
        val login = FragmentLoginBinding.bind(await { activity.screen() as? LoginFragment }.requireView())
        login.teLogin.setText("cons")
        login.tePassword.setText(password)
        login.bLogin.performClick()
        return login
    }

    @Test
    fun loginRefusesEmptyFieldsShowsTheServersMessageAndOpensHome() {
        val activity = start()
        val login = FragmentLoginBinding.bind(await { activity.screen() as? LoginFragment }.requireView())
        login.bLogin.performClick()
        assertEquals(activity.getString(R.string.error_fill_fields), login.tvError.text.toString())

        logIn(activity, "wrong")
        await { login.tvError.text.toString().takeIf { it == "Неверный логин или пароль" } }

        logIn(activity, "cons123")
        await { activity.screen() as? InfoFragment }
        // remembered: the next start opens the home screen
        val next = start()
        await { next.screen() as? InfoFragment }
    }

    @Test
    fun homeShowsTheProfileItsMenuTheUpdateAndSendsTheLogs() {
        val activity = start()
        logIn(activity, "cons123")
        val home = FragmentInfoBinding.bind(await { activity.screen() as? InfoFragment }.requireView())
        await { home.tvFullName.text.toString().takeIf { it == "Иванова Анна Сергеевна" } }
        assertTrue(home.layoutSix.isEnabled)
        assertFalse(home.layoutFive.isEnabled)
        assertTrue(home.cvUpdate.isShown)

        home.footerView.performClick()
        await { activity.findNavController(R.id.overlay_container).currentDestination?.id?.takeIf { it == R.id.updateSheetFragment } }

        home.layoutThree.performClick()
        val shared = await { shadowOf(activity).nextStartedActivity }
        val sent = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: shared
        assertEquals(Intent.ACTION_SEND, sent.action)
    }

    // Each entry navigates at once: the destination is checked before the looper runs on
    @Test
    fun accountIconSettingsAndHelpOpenTheirScreens() {
        val activity = start()
        logIn(activity, "cons123")
        val content = activity.findNavController(R.id.content_container)
        val home = FragmentInfoBinding.bind(await { activity.screen() as? InfoFragment }.requireView())
        activity.findViewById<View>(R.id.main_icon_4)!!.performClick()
        assertEquals(R.id.accountsFragment, content.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.cvSettings.isVisible)
        home.layoutSeven.performClick()
        assertEquals(R.id.settingsFragment, content.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        ViewModelProvider(activity)[ScannerViewModel::class.java].requestHelp()
        assertEquals(R.id.onboardingFragment, content.currentDestination?.id)
    }
}
