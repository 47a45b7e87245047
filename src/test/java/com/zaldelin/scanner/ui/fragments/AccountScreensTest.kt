/*
 * Covers the login screen and home: empty fields, a wrong password, a successful login that is
 * remembered, home's profile and menu states, the update sheet, log sharing and the settings
 * entry. Each test starts MainActivity, signs in through the shared helpers and reads the screens
 * through their view bindings.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.Intent
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.binding.FragmentInfoBinding
import app.binding.FragmentLoginBinding
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.logIn
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : ScreenTest() {
    @Test
    fun loginRefusesEmptyFieldsShowsTheServersMessageAndOpensHome() {
        val activity = startMain()
        val login = FragmentLoginBinding.bind(await { activity.screen() as? LoginFragment }.requireView())
        // With both fields empty, the error is read at once without awaiting, so it is set on the
        // tap itself.
        login.bLogin.performClick()
        assertEquals(activity.getString(R.string.error_fill_fields), login.tvError.text.toString())

        activity.logIn("cons", "wrong")
        // The wrong password's error comes from the server's answer, so it is awaited instead of
        // read at once.
        await { login.tvError.text.toString().takeIf { it == "Неверный логин или пароль" } }

        activity.logIn("cons", "cons123")
        await { activity.screen() as? InfoFragment }
        // remembered: the next start opens the home screen
        val next = startMain()
        await { next.screen() as? InfoFragment }
    }

    @Test
    fun homeShowsTheProfileItsMenuTheUpdateAndSendsTheLogs() {
        val activity = startMain()
        activity.logIn("cons", "cons123")
        val home = FragmentInfoBinding.bind(await { activity.screen() as? InfoFragment }.requireView())
        await { home.tvFullName.text.toString().takeIf { it == "Иванова Анна Сергеевна" } }
        // For this profile scanning is enabled and payment is not, and the update card is shown.
        assertTrue(home.layoutScan.isEnabled)
        assertFalse(home.layoutPayment.isEnabled)
        assertTrue(home.cvUpdate.isShown)

        home.footerView.performClick()
        // The update sheet opens in the overlay container, not the content container.
        await { activity.findNavController(R.id.overlay_container).currentDestination?.id?.takeIf { it == R.id.updateSheetFragment } }

        home.layoutLogs.performClick()
        val shared = await { shadowOf(activity).nextStartedActivity }
        // A chooser wraps the send intent in EXTRA_INTENT; without one the started intent is the
        // send itself, and either way its action must be ACTION_SEND.
        val sent = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: shared
        assertEquals(Intent.ACTION_SEND, sent.action)
    }

    // The accounts (account icon) and help (onboarding) entries are in AccountJobsScreenTest
    @Test
    fun homeSettingsEntryOpensTheSettings() {
        val activity = startMain()
        activity.logIn("cons", "cons123")
        val home = FragmentInfoBinding.bind(await { activity.screen() as? InfoFragment }.requireView())
        assertTrue(home.cvSettings.isVisible)
        home.layoutSettings.performClick()
        // Read at once after the click, so the navigation to settings has to happen within the
        // tap.
        assertEquals(R.id.settingsFragment, activity.findNavController(R.id.content_container).currentDestination?.id)
    }
}
