/*
 * Robolectric tests for the sales point employee's payment flow. They cover finding a consultant,
 * entering an amount, showing and paying its QR link, and the balance that payment raises. Two
 * further checks cover gate calls keeping the password out of the query string and bold keeping a
 * styled text's words. The search helper reaches home as pos, opens the payment entry and binds
 * the customer search screen. The payment is made by posting to the link from the QR screen's
 * arguments; the balance is then read back through ScannerRemote.
 */
package com.zaldelin.scanner.ui.fragments

import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import app.binding.FragmentCheckDataBinding
import app.binding.FragmentCustomerSearchBinding
import app.binding.FragmentInfoBinding
import app.binding.FragmentInputSumBinding
import app.binding.FragmentQrAccountBinding
import app.binding.FragmentSuccessAcceptSheetBinding
import app.navigation2.QRAccountFragmentArgs
import app.remote.ScannerRemote
import app.ui.common.bold
import com.sun.net.httpserver.HttpServer
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.sheet
import com.zaldelin.scanner.ui.startMain
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import org.robolectric.RobolectricTestRunner
import processing.MlKitImageProcessor

// The consultant's balance top-up from the start, as the sales point's employee: home -> payment -> search
@RunWith(RobolectricTestRunner::class)
class TopUpScreensTest : ScreenTest() {
    private fun MainActivity.search(): FragmentCustomerSearchBinding {
        FragmentInfoBinding.bind(home("pos", "pos123").requireView()).layoutPayment.performClick()
        return FragmentCustomerSearchBinding.bind(await { screen() as? CustomerSearchFragment }.requireView())
    }

    @Test
    fun consultantIsFoundByPhoneOrNumberOrNotFound() {
        val activity = startMain()
        val search = activity.search()
        search.etPhone.setText("+79000000000")
        // The phone field formats its text as typed: +79000000000 reads back as +7 900 000 00 00.
        assertEquals("+7 900 000 00 00", search.etPhone.text.toString())
        // This phone matches no consultant, so the search ends with the customer_not_found error
        // on the input layout.
        search.searchButton.performClick()
        await { search.inputLayout.error?.toString()?.takeIf { it == activity.getString(R.string.customer_not_found) } }

        // byNumberButton makes the field take a consultant number instead; 7005678 is found and
        // opens the sum screen with the consultant's name and login.
        search.byNumberButton.performClick()
        search.etPhone.setText("7005678")
        search.searchButton.performClick()
        val sum = FragmentInputSumBinding.bind(await { activity.screen() as? InputSumFragment }.requireView())
        assertEquals("Смирнов Олег Игоревич" to "7005678", sum.tvRecipientName.text.toString() to sum.tvRecipientLogin.text.toString())
    }

    @Test
    fun amountIsCheckedThenItsQrPaidTopsUpTheBalance() {
        val activity = startMain()
        val search = activity.search()
        search.etPhone.setText("+79007654321")
        search.searchButton.performClick()
        val sum = FragmentInputSumBinding.bind(await { activity.screen() as? InputSumFragment }.requireView())
        sum.etSum.setText("0.5")
        // 0.5 is not taken as an amount: the action button stays disabled.
        assertFalse(sum.buttonAction.isEnabled)
        sum.chip2000.performClick()
        sum.buttonAction.performClick()
        FragmentCheckDataBinding.bind(await { activity.screen() as? CheckDataFragment }.requireView()).actionButton.performClick()

        val qr = await { activity.screen() as? QRAccountFragment }
        val shown = FragmentQrAccountBinding.bind(qr.requireView())
        // The QR is set on badgeIcon as a bitmap; until it is a BitmapDrawable the lambda gives
        // null and the wait goes on.
        val bitmap = await { (shown.badgeIcon.drawable as? BitmapDrawable)?.bitmap }
        // The expected link is the one in the screen's navigation arguments, the state the screen
        // was opened with.
        val link = QRAccountFragmentArgs.fromBundle(qr.requireArguments()).state.qrLink
        var read: String? = null
        // Reading the shown bitmap back with the app's own image processor must give exactly that
        // link, so the picture really encodes it.
        MlKitImageProcessor(activity, 256) { read = it.text }.processBitmap(bitmap)
        assertEquals(link, read)
        // "Try again" shows the code in a sheet
        (shown.titleText.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(shown.titleText) }
        await { activity.sheet() as? QRSheetFragment }

        // The bank confirms the payment: the balance the order payment uses grows
        (URL(link).openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode; disconnect() }
        // Posting to the link confirms the payment; the consultant's balance that order 502's
        // delivery info reports is then expected to be 2300.00.
        val balance = runBlocking { ScannerRemote.fetchDeliveryInfo(502, "pos", "pos123") }.ordersInfo.single().consultantBalance!!.value
        assertEquals(BigDecimal("2300.00"), balance)

        // Back closes the QR sheet, so the screen's own action button is pressed next.
        activity.onBackPressedDispatcher.onBackPressed()
        shown.actionButton.performClick()
        // That action opens RefillSuccessFragment, whose close button leads back home.
        FragmentSuccessAcceptSheetBinding.bind(await { activity.screen() as? RefillSuccessFragment }.requireView()).closeButton.performClick()
        await { activity.screen() as? InfoFragment }
    }

    // The gate's calls that take the user's login and password send them in the body, not in the address
    @Test
    fun credentialsStayOutOfTheAddress() {
        val queries = mutableListOf<String>()
        // A recorder on a free local port keeps each request's raw query, an empty string when
        // there is none, and answers 404 with no body.
        val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { queries += it.requestURI.rawQuery.orEmpty(); it.sendResponseHeaders(404, -1); it.close() }
        recorder.start()
        runBlocking {
            // Only the gate URL points at the recorder; the partner URL stays on the test's own
            // server.
            Prefs.saveServerConfig(ServerConfig(server.partnerUrl, "http://127.0.0.1:${recorder.address.port}/gate/"))
            runCatching { ScannerRemote.fetchCustomer("pos", "pos123", "7005678") }
            runCatching { ScannerRemote.fetchDeliveryInfo(502, "pos", "pos123") }
            runCatching { ScannerRemote.getBundleDocument("cons", "cons123", true, 0, null, null, null) }
            runCatching { ScannerRemote.getBundleArchive("cons", "cons123", 0, null, null, null, true) }
            runCatching { ScannerRemote.getFile("cons", "cons123", "D-1", true, "B-101") }
        }
        recorder.stop(0)
        // Five calls must give five recorded requests, so every call reached the recorder even
        // though each one fails.
        assertEquals(5, queries.size)
        // The check looks for the parameter name password in the query, not for the values pos123
        // or cons123.
        assertTrue(queries.none { "password" in it })
    }

    // A styled text (as a resource's) keeps its words, made bold
    @Test
    fun aStyledTextIsMadeBold() {
        val text = bold(SpannedString("Попробовать снова"))
        assertEquals("Попробовать снова", text.toString())
        // The source text had no spans, so exactly one StyleSpan means bold added a single span
        // over the text.
        assertEquals(1, text.getSpans(0, text.length, StyleSpan::class.java).size)
    }
}
