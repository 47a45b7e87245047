/*
 * Starts the app under Robolectric and checks that it records itself as the instance and plants
 * CrashlyticsTree, which forwards logged errors to Crashlytics but drops network failures,
 * including those wrapped in a cancellation.
 */
package com.zaldelin.scanner

import org.robolectric.RuntimeEnvironment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ScannerAppTest {

    @Test
    fun startPlantsTheCrashTreeThatReportsAllButNetworkErrors() {
        val app = RuntimeEnvironment.getApplication() as ScannerApp
        assertEquals(app, ScannerApp.getInstance())
        assertTrue(Timber.forest().any { it is ScannerApp.CrashlyticsTree })

        val crashlytics = FirebaseCrashlytics.getInstance()
        // Exceptions recorded before this point are cleared, so the set compared below holds only
        // the ones logged here.
        crashlytics.exceptions.clear()
        val failure = IllegalStateException("broken")
        Timber.e(failure)
        Timber.e(SocketTimeoutException("slow"))
        // A cancellation whose cause is UnknownHostException is dropped like the timeout, so only
        // the IllegalStateException remains.
        Timber.w(java.util.concurrent.CancellationException().apply { initCause(java.net.UnknownHostException()) })
        assertEquals(setOf<Throwable>(failure), crashlytics.exceptions.toSet())
    }
}
