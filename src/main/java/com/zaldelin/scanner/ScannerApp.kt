/*
 * Sets up the application object, which keeps a static reference to itself for code without a
 * Context and plants a CrashReporter tree that copies log lines to Firebase Crashlytics. The
 * reference is null until onCreate runs. The nested tree prefixes each message with a one-letter
 * priority. For warnings and errors that carry a throwable, it also records the throwable as a
 * non-fatal exception unless it is a network failure.
 */
package com.zaldelin.scanner

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashReporter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ScannerApp : Application() {
    companion object {
        private var instance: ScannerApp? = null
        fun getInstance(): ScannerApp? {
            return instance
        }

        fun getContext(): Context? = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        CrashReporter.plant(CrashlyticsTree())
    }

    /**
     * Sends the log (and crash reports) to Firebase Crashlytics
     *
     */
    class CrashlyticsTree : CrashReporter.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag, message, t)
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Unknown priorities fall back to "A", like ASSERT; for example, ERROR with tag "Scan"
            // gives "E/Scan: text", and a null tag prints as "null".
            val priorityString = when (priority) {
                Log.ASSERT -> "A"
                Log.DEBUG -> "D"
                Log.ERROR -> "E"
                Log.INFO -> "I"
                Log.VERBOSE -> "V"
                Log.WARN -> "W"
                else -> "A"
            }
            crashlytics.log("$priorityString/$tag: $message")
            // Network failures are not reported as non-fatal exceptions
            if (priority >= Log.WARN && t != null && !isNetworkError(t)) {
                // Only WARN, ERROR and ASSERT pass the priority check; lower levels stay as log
                // text.
                crashlytics.recordException(t)
            }
        }

        /**
         * Matches the three network types and their subclasses; a CancellationException is judged
         * recursively by its cause, and a null cause ends the recursion with false.
         */
        private fun isNetworkError(e: Throwable?): Boolean {
            if (e == null) {
                return false
            }
            val classes = listOf(
                UnknownHostException::class.java,
                SocketTimeoutException::class.java,
                ConnectException::class.java
            )
            for (clazz in classes) {
                if (clazz.isAssignableFrom(e.javaClass)) {
                    return true
                }
            }
            return if (e is CancellationException) {
                isNetworkError(e.cause)
            } else false
        }
    }
}
