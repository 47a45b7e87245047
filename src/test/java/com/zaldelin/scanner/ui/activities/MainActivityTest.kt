package com.zaldelin.scanner.ui.activities

import androidx.navigation.findNavController
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import stubs.pointPrefs

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StubServer.start()

    @Before
    fun setUp() {
        Prefs.login = null
        Prefs.password = null
        Prefs.accessToken = null
        Prefs.refreshToken = null
        runBlocking { server.pointPrefs() }
    }

    @After
    fun tearDown() = server.stop()

    private fun MainActivity.destination() = findNavController(R.id.content_container).currentDestination?.id

    // Idles the main looper until the content reaches the destination (the IO calls finish on their own threads)
    private fun MainActivity.awaitDestination(id: Int) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (destination() == id) return
            Thread.sleep(50)
        }
    }

    @Test
    fun startsOnLoginWhenNoSessionIsSaved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitDestination(R.id.loginFragment)
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun signOutClearsTheSessionAndShowsLogin() {
        Prefs.accessToken = "token"
        runBlocking { Prefs.save() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitDestination(R.id.infoFragment)
        assertEquals(R.id.infoFragment, activity.destination())

        activity.handleSignOut("user")
        activity.awaitDestination(R.id.loginFragment)
        assertEquals(R.id.loginFragment, activity.destination())
        assertNull(runBlocking { Prefs.tokenFlow().first() })
    }

    @Test
    fun toolbarBackGoesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitDestination(R.id.loginFragment)
        activity.findNavController(R.id.content_container).navigate(R.id.onboardingFragment)
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.main_icon_1)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
