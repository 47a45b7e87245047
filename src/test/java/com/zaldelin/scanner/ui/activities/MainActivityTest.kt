package com.zaldelin.scanner.ui.activities

import androidx.navigation.findNavController
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.startMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ScreenTest() {
    @Before
    fun setUp() {
        Prefs.login = null
        Prefs.password = null
        Prefs.accessToken = null
        Prefs.refreshToken = null
    }

    private fun MainActivity.destination() = findNavController(R.id.content_container).currentDestination?.id

    @Test
    fun signOutClearsTheSessionAndShowsLogin() {
        Prefs.accessToken = "token"
        runBlocking { Prefs.save() }
        val activity = startMain()
        await { activity.destination()?.takeIf { it == R.id.infoFragment } }

        activity.handleSignOut("user")
        await { activity.destination()?.takeIf { it == R.id.loginFragment } }
        assertNull(runBlocking { Prefs.tokenFlow().first() })
    }

    @Test
    fun toolbarBackGoesBack() {
        val activity = startMain()
        await { activity.destination()?.takeIf { it == R.id.loginFragment } }
        activity.findNavController(R.id.content_container).navigate(R.id.onboardingFragment)
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.main_icon_1)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
