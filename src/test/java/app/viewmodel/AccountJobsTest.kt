package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import com.zaldelin.scanner.prefs.Prefs
import event.Event
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ApiResource
import resource.LoadState
import stubs.StubServer
import stubs.pointPrefs
import viewmodel.AccountsViewModel

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        runBlocking { server.pointPrefs(); ContractSync.clearProfiles() }
    }

    // The accounts table outlives a test
    @After
    fun tearDown() = runBlocking { server.stop(); ContractSync.clearProfiles() }

    // The first result after LOADING, the main looper run until it comes
    private fun <T> LiveData<Event<T>>.await(): T {
        val results = mutableListOf<T>()
        val observer = Observer<Event<T>> { event -> event.getContentIfNotHandled()?.let { results += it } }
        observeForever(observer)
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            results.firstOrNull { (it as? ApiResource<*>)?.status != LoadState.LOADING }?.let {
                removeObserver(observer)
                return it
            }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun accountsSwitchAndTheCurrentOneIsRemoved() {
        LoginViewModel(SavedStateHandle()).run { login("cons", "cons123"); loginResult.await() }
        LoginViewModel(SavedStateHandle()).run { login("pos", "pos123"); loginResult.await() }
        val viewModel = AccountsViewModel()
        viewModel.loadAccounts()
        val accounts = viewModel.accountsListState.await().data!!
        assertEquals(listOf("pos", "cons"), accounts.map { it.login })

        viewModel.selectAccount(accounts[1])
        assertTrue(viewModel.accountSelectedState.await()!!.data!!.success)
        assertEquals("cons", runBlocking { ContractSync.loadSessions() }?.login)

        viewModel.deleteUser()
        viewModel.progressState.await()
        assertEquals(listOf("pos"), runBlocking { ContractSync.loadProfiles() }.map { it.login })
        // the session is forgotten
        runBlocking { withTimeout(5000) { Prefs.tokenFlow().first { it == null } } }
    }
}
