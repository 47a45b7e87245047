/*
 * Sends app events to Firebase Analytics, with one method per user action and an event name taken
 * from an AnalyticsEvent constant. Every call fetches FirebaseAnalytics from the application
 * instance, so ScannerApp.onCreate must have run first or the non-null assertion throws. Most
 * events carry an empty bundle; only the scan-error, log and state events attach parameters.
 */
package com.zaldelin.scanner

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    val instance: AnalyticsLogger
        get() = this

    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(ScannerApp.getInstance()!!)
    }

    fun logLoginError() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.LoginError.toString(), bundleOf())
    }

    fun logErrorScan(docNum: Boolean) {
        // The flag picks the reported outcome: true sends "DocNum", false sends "NotFound", as the
        // enum constant's name.
        val result = if (docNum) ScanResult.DocNum else ScanResult.NotFound
        getFirebaseAnalytics().logEvent(AnalyticsEvent.ErrorScan.toString(), bundleOf("parameter" to result.toString()))
    }

    fun logLogin() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.Login.toString(), bundleOf())
    }

    fun logOnboardingNext() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.OnboardingNext.toString(), bundleOf())
    }

    fun logOnboardingPrevious() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.OnboardingPrevious.toString(), bundleOf())
    }

    fun logSuccessScan() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.SuccessScan.toString(), bundleOf())
    }

    fun logOnboardingSkip() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.OnboardingSkip.toString(), bundleOf())
    }

    fun logOnboardingStart() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.OnboardingStart.toString(), bundleOf())
    }

    fun log(message: String) {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.Log.toString(), bundleOf("message" to message))
    }

    fun logState(login: String, message: String?) {
        // message may be null; the state key is then stored with a null value.
        getFirebaseAnalytics().logEvent(AnalyticsEvent.State.toString(), bundleOf("login" to login, "state" to message))
    }

    fun logLogout() {
        getFirebaseAnalytics().logEvent(AnalyticsEvent.Logout.toString(), bundleOf())
    }

    /**
     * Event names are the constant names via toString, so renaming a constant changes the event
     * name Firebase receives.
     */
    private enum class AnalyticsEvent {
        OnboardingStart, OnboardingNext, OnboardingPrevious, OnboardingSkip,
        Login, LoginError, SuccessScan, ErrorScan, Log, State, Logout
    }

    private enum class ScanResult {
        NotFound, DocNum
    }
}
