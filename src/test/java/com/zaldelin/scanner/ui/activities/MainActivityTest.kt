/*
 * Drives MainActivity through session changes: a sign-out after a stored token, a logout and a
 * login while the server is stopped, a saved session surviving a new start and a recreate, and the
 * toolbar's back icon. Each test starts the activity through the shared ScreenTest helpers and
 * waits until the content container's current destination is a given fragment. setUp clears the
 * stored login, password and tokens before every test, so a test starts without a session unless
 * it stores one itself.
 */
package com.zaldelin.scanner.ui.activities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.viewmodel.ScannerViewModel
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.logIn
import com.zaldelin.scanner.ui.startMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ScreenTest() {
    @Before
    fun setUp() {
        // Cleared before each test so no credentials carry over from an earlier test; the first
        // test sets accessToken itself after this.
        Prefs.login = null
        Prefs.password = null
        Prefs.accessToken = null
        Prefs.refreshToken = null
    }

    /**
     * Id of the content container's current destination, or null while the graph has none; tests
     * compare it with fragment ids.
     */
    private fun MainActivity.destination() = findNavController(R.id.content_container).currentDestination?.id

    @Test
    fun signOutClearsTheSessionAndShowsLogin() {
        Prefs.accessToken = "token"
        // Saved before startMain, so at start the activity finds the token and the test can wait
        // for home (infoFragment) rather than login.
        runBlocking { Prefs.save() }
        val activity = startMain()
        await { activity.destination()?.takeIf { it == R.id.infoFragment } }

        activity.handleSignOut("user")
        await { activity.destination()?.takeIf { it == R.id.loginFragment } }
        // Null here shows that handleSignOut also cleared the stored token, not only the shown
        // screen.
        assertNull(runBlocking { Prefs.tokenFlow().first() })
    }

    // A logout the server can't take still signs out, once
    @Test
    fun aFailedLogoutSignsOutOnce() {
        val activity = startMain()
        activity.home("cons", "cons123")
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        // Counted against a baseline, because logging in may already have recorded events; the
        // assertion needs exactly one new Logout.
        val before = events.count { it == "Logout" }
        // With the server stopped the logout request fails, which is the case under test.
        server.stop()
        activity.handleSignOut("cons")
        await { activity.destination()?.takeIf { it == R.id.loginFragment } }
        // Idling after the login screen shows lets any late posted work run, so a second Logout
        // event would be counted.
        ShadowLooper.idleMainLooper()
        assertEquals(1, events.count { it == "Logout" } - before)
    }

    // A login the server can't take shows the host's alert; its OK answers once
    @Test
    fun anAlertsOkAnswersOnce() {
        val activity = startMain()
        server.stop()
        activity.logIn("cons", "cons123")
        val alert = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        var answers = 0
        // LiveData calls a new observer with its current value when one is set; resetting the
        // count afterwards leaves only the calls caused by the OK click.
        ViewModelProvider(activity)[ScannerViewModel::class.java].getScanEnabled().observe(activity) { answers++ }
        answers = 0
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, answers)
    }

    // The saved session signs in again on the next start; the activity recreated after it stays on home
    @Test
    fun aSavedSessionOpensHomeAlsoAfterARecreate() {
        startMain().home("cons", "cons123")
        // A second activity built from scratch has to reach home from the saved session alone.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { next.get().destination()?.takeIf { it == R.id.infoFragment } }
        // After the recreate, home must still be shown rather than reset to login.
        next.recreate()
        await { next.get().destination()?.takeIf { it == R.id.infoFragment } }
    }

    @Test
    fun toolbarBackGoesBack() {
        val activity = startMain()
        await { activity.destination()?.takeIf { it == R.id.loginFragment } }
        // Navigating from login to onboarding gives the back stack an entry to return to.
        activity.findNavController(R.id.content_container).navigate(R.id.onboardingFragment)
        ShadowLooper.idleMainLooper()

        // main_icon_1 acts as the toolbar's back icon here; after it the destination must be login
        // again.
        activity.findViewById<android.view.View>(R.id.main_icon_1)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
