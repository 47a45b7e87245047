/*
 * Exercises the app's account jobs under Robolectric: adding and switching saved accounts, a
 * switch the server refuses, deactivating versus deleting, choosing a server in settings, back
 * handling on the login screen, the toolbar's logout icon across lifecycle changes, and the
 * onboarding pages. The helpers open the accounts list from the toolbar and wait until its
 * RecyclerView holds a given number of rows, which they bind as MaterialCardBinding. They also
 * confirm the latest alert and read the name shown on home. Saved accounts are also read through
 * ContractSync, so tests check what is stored as well as what the screens show.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAccountsBinding
import app.binding.FragmentInfoBinding
import app.binding.FragmentLoginBinding
import app.binding.FragmentOnboardingBinding
import app.binding.ImagePairBinding
import app.binding.MaterialCardBinding
import app.remote.ContractSync
import app.ui.common.loadServers
import app.viewmodel.ScannerViewModel
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.startMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.backKey
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccountJobsScreenTest : ScreenTest() {
    // The toolbar's account icon, and the saved accounts' rows once the list shows [count] of them
    private fun MainActivity.accounts(count: Int): Pair<FragmentAccountsBinding, List<MaterialCardBinding>> {
        // main_icon_4 opens AccountsFragment; its rows are then awaited until there are exactly
        // count of them, so a list that is still filling is not read.
        findViewById<View>(R.id.main_icon_4)!!.performClick()
        val accounts = FragmentAccountsBinding.bind(await { screen() as? AccountsFragment }.requireView())
        // Pairs the screen's binding, whose floating button adds an account, with the bound rows.
        return accounts to await { accounts.recyclerView.rows(count)?.map { MaterialCardBinding.bind(it) } }
    }

    private fun RecyclerView.rows(count: Int): List<View>? {
        // Laying the list out at a fixed 1080x1920 size makes the RecyclerView attach its visible
        // rows before they are counted.
        layout(0, 0, 1080, 1920)
        // Only attached children are counted, so count must fit on that screen height; any other
        // size gives null, so the rows are not returned yet.
        return (0 until childCount).map { getChildAt(it) }.takeIf { it.size == count }
    }

    /**
     * Taps the positive button of the most recent dialog; the cast fails if that dialog is not an
     * AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Null while the screen is not InfoFragment or the name is still empty, so after a switch the
     * name is only read once the profile has loaded.
     */
    private fun MainActivity.homeName() =
        await { (screen() as? InfoFragment)?.view?.let { FragmentInfoBinding.bind(it).tvFullName.text.toString() }?.takeIf { it.isNotEmpty() } }

    @Test
    fun anotherAccountIsAddedAndSwitchedTo() {
        val activity = startMain()
        activity.home("cons", "cons123")
        // The list's floating button starts adding another account; the next home call logs that
        // account in.
        activity.accounts(1).first.floatingButton.performClick()
        activity.home("pos", "pos123")
        assertEquals("Пункт выдачи №101", activity.homeName())

        val rows = activity.accounts(2).second
        // The account added last is listed first, so row 1 is the earlier account being switched
        // back to.
        assertEquals(listOf("Пункт выдачи №101", "Иванова Анна Сергеевна"), rows.map { it.titleText.text.toString() })
        rows[1].cardView.performClick()
        assertEquals("Иванова Анна Сергеевна", activity.homeName())
    }

    // A stored password the server no longer takes: the login screen with that account and the server's message
    @Test
    fun aRefusedSwitchOpensTheLoginScreenWithTheAccount() {
        val activity = startMain()
        activity.home("cons", "cons123")
        // Rewrites the saved profile with a different password, so switching to it logs in with
        // credentials the server refuses.
        runBlocking { ContractSync.loadCurrentProfile()!!.let { ContractSync.saveProfile(it.copy(password = "changed")) } }
        activity.accounts(1).second[0].cardView.performClick()
        val login = FragmentLoginBinding.bind(await { activity.screen() as? LoginFragment }.requireView())
        // The login field is prefilled with the refused account's login, and the error shows the
        // server's message.
        assertEquals("cons", login.teLogin.text.toString())
        assertEquals("Неверный логин или пароль", login.tvError.text.toString())
    }

    @Test
    fun deactivateKeepsTheAccountDeleteRemovesIt() {
        val activity = startMain()
        activity.home("cons", "cons123")
        // detailText on a row deactivates the account: after the confirm the app shows login, yet
        // the profile stays stored, as the final profile list shows.
        activity.accounts(1).second[0].detailText.performClick()
        confirm()
        await { activity.screen() as? LoginFragment }

        activity.home("pos", "pos123")
        val rows = activity.accounts(2).second
        // statusText deletes the account; row 0 is pos, the account added last and the current
        // one, so only cons stays stored.
        rows[0].statusText.performClick()
        confirm()
        await { activity.screen() as? LoginFragment }
        assertEquals(listOf("cons"), runBlocking { ContractSync.loadProfiles() }.map { it.login })
        // signed out: the next start asks for a login
        val next = startMain()
        await { next.screen() as? LoginFragment }
    }

    // The login screen's settings button; the stand-in's entry is read back from Prefs, not called
    @Test
    fun settingsSaveTheChosenServerAndGoBackToLogin() {
        val activity = startMain()
        // bSettings opens SettingsFragment from the login screen.
        FragmentLoginBinding.bind(await { activity.screen() as? LoginFragment }.requireView()).bSettings.performClick()
        val settings = await { activity.screen() as? SettingsFragment }.requireView()
        val servers = settings.findViewById<RadioGroup>(R.id.servers_group)!!
        // The group is awaited until it holds both servers; child 1 is the entry whose gate URL is
        // read from key 2 below.
        await { servers.takeIf { it.childCount == 2 } }.getChildAt(1).performClick()
        // The third pipe-separated field of that entry is the URL the stored session must hold
        // once the choice is saved.
        val gateUrl = loadServers().getProperty("2").split('|')[2]
        await { runBlocking { Prefs.sessionFlow().first() }.takeIf { it.gateUrl == gateUrl } }

        // The settings screen's login button returns to LoginFragment.
        settings.findViewById<Button>(R.id.login_button)!!.performClick()
        await { activity.screen() as? LoginFragment }
    }

    // Back on the login screen: with its arrow (opened from settings) the arrow and the key go back there; without it
    // the key closes the app
    @Test
    fun backOnTheLoginScreenGoesToWhatOpenedItOrClosesTheApp() {
        val activity = startMain()
        // Taps the settings screen's login button; used twice to open login screens that have
        // settings beneath them.
        val settingsLogin = { await { activity.screen() as? SettingsFragment }.requireView().findViewById<Button>(R.id.login_button)!!.performClick() }
        val first = await { activity.screen() as? LoginFragment }
        FragmentLoginBinding.bind(first.requireView()).bSettings.performClick()
        settingsLogin()
        // Any login screen other than first, so the one newly opened over settings is what is
        // awaited.
        await { (activity.screen() as? LoginFragment)?.takeIf { it !== first } }
        // main_icon_1 is the arrow here: it goes back to settings, whose button then opens yet
        // another login screen.
        activity.findViewById<View>(R.id.main_icon_1)!!.performClick()
        settingsLogin()
        await { (activity.screen() as? LoginFragment)?.takeIf { it !== first } }
        activity.backKey()
        await { activity.screen() as? SettingsFragment }
        activity.backKey()
        // Two back keys unwind the login screen, then settings, to the very first login screen
        // instance.
        assertTrue(await { activity.screen() as? LoginFragment } === first)
        assertFalse(activity.isFinishing)
        activity.backKey()
        // With nothing beneath the first login screen, the back key finishes the activity.
        assertTrue(activity.isFinishing)
    }

    // The toolbar's logout icon shows with two saved accounts each time the screen opens, whether the list comes before
    // or after the screen resumes (as when the app is left and opened again); it deletes the current account and signs out
    @Test
    fun theLogoutIconShowsWithTwoAccountsAndSignsOut() {
        // Built through the controller rather than startMain, so the test can drive pause, stop,
        // restart, start and resume below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        val logout = activity.findViewById<View>(R.id.main_icon_5)!!
        activity.home("cons", "cons123")
        activity.accounts(1).first.floatingButton.performClick()
        // With one saved account the logout icon is not shown.
        assertFalse(logout.isShown)
        activity.home("pos", "pos123")
        // Each round switches to rows[1], the account not currently signed in, so the icon is
        // checked with each account current.
        repeat(2) {
            val rows = activity.accounts(2).second
            // Idling lets the loaded list update the icon before it is checked.
            ShadowLooper.idleMainLooper()
            assertTrue(logout.isShown)
            // Leaving and reopening the app; the icon must still show afterwards.
            main.pause().stop().restart().start().resume()
            assertTrue(logout.isShown)
            rows[1].cardView.performClick()
            // Waits until home shows the switched-to profile before the next round starts.
            activity.homeName()
        }
        activity.accounts(2)
        logout.performClick()
        confirm()
        await { activity.screen() as? LoginFragment }
        // One stored profile left means the icon deleted the current account as well as signing
        // out.
        assertEquals(1, runBlocking { ContractSync.loadProfiles() }.size)
    }

    @Test
    fun onboardingPagesOnSkipsAndFinishesAtLogin() {
        val activity = startMain()
        activity.home("cons", "cons123")
        val scanner = ViewModelProvider(activity)[ScannerViewModel::class.java]
        // requestHelp on the activity's shared view model opens onboarding.
        scanner.requestHelp()
        var onboarding = FragmentOnboardingBinding.bind(await { activity.screen() as? OnboardingFragment }.requireView())
        // A ViewPager2's first child is its inner RecyclerView; its single attached row is the
        // shown page.
        val page = await { (onboarding.pager.getChildAt(0) as RecyclerView).rows(1) }[0]
        // leftIcon on the page skips onboarding and ends at login.
        ImagePairBinding.bind(page).leftIcon.performClick()
        await { activity.screen() as? LoginFragment }

        activity.home("cons", "cons123")
        scanner.requestHelp()
        onboarding = FragmentOnboardingBinding.bind(await { activity.screen() as? OnboardingFragment }.requireView())
        // Three pages: two next taps reach index 2, the last page, and a third finishes at login.
        assertEquals(3, onboarding.pager.adapter!!.itemCount)
        onboarding.nextButton.performClick()
        onboarding.nextButton.performClick()
        assertEquals(2, onboarding.pager.currentItem)
        onboarding.nextButton.performClick()
        await { activity.screen() as? LoginFragment }
    }
}
