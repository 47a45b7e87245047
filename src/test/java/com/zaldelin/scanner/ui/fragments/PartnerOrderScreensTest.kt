/*
 * Runs the sales point employee's partner order flow: opening an order by its typed code,
 * reviewing it, checking its data, choosing the payment, paying by QR or from the balance, the
 * error and retry screens, leaving by the back key or the exit dialog, and handing the order over
 * with marks. openOrder and payOrder chain the screens from the start, so each test begins at the
 * step it checks. paidAndTermsShown confirms the QR payment directly at the server's link. Some
 * tests make a balance payment through ScannerRemote before the app starts, to change the
 * account's state on the server.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.findNavController
import app.binding.FragmentCameraBinding
import app.binding.FragmentCheckDataBinding
import app.binding.FragmentConfirmRefillBinding
import app.binding.FragmentInfoBinding
import app.binding.FragmentOrderPaymentsTypeBinding
import app.binding.FragmentPaymentErrorBinding
import app.binding.FragmentPaymentSuccessBinding
import app.binding.FragmentQrOrderBinding
import app.navigation2.QROrderFragmentArgs
import app.remote.ScannerRemote
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.sheet
import com.zaldelin.scanner.ui.startMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.backKey
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

// The partner order jobs from the start, as the sales point's employee: home -> accept an order -> the typed code
@RunWith(RobolectricTestRunner::class)
class PartnerOrderScreensTest : ScreenTest() {
    /**
     * Every text in a view tree, depth-first: TextViews give their text, other leaves give
     * nothing, so labels are found without knowing their ids.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) children.flatMap { it.texts() }.toList() else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * Taps only once the view exists and is enabled, so a tap never lands on a button that is
     * still disabled.
     */
    private fun View.click(id: Int) = await { findViewById<View>(id)?.takeIf { it.isEnabled } }.performClick()

    // The order found by its typed code (signed in first unless a session is saved), reviewed once it has loaded
    private fun MainActivity.openOrder(code: String): View {
        // Whichever shows, login or home, decides the next step: home is used as it is, and login
        // is followed by signing in as pos.
        val start = await { screen() as? LoginFragment ?: screen() as? InfoFragment }
        FragmentInfoBinding.bind((start as? InfoFragment ?: home("pos", "pos123")).requireView()).layoutOrderAccept.performClick()
        // From the camera screen the code is typed by hand into the input sheet rather than
        // scanned.
        FragmentCameraBinding.bind(await { screen() as? CameraFragment }.requireView()).bInputNumber.performClick()
        val input = await { sheet() as? InputCodeSheetFragment }.requireView()
        input.requireViewById<EditText>(R.id.input_form_2_input_field).setText(code)
        input.requireViewById<View>(R.id.input_form_2_action_button).performClick()
        val review = await { screen() as? OrderAcceptFragment }.requireView()
        // The primary button enables once the order has loaded, so the returned review is ready to
        // use.
        await { review.findViewById<View>(R.id.detailPanelPrimaryButton)?.takeIf { it.isEnabled } }
        return review
    }

    // Review -> check -> its data confirmed: the choice of payment
    private fun MainActivity.payOrder(code: String): FragmentOrderPaymentsTypeBinding {
        // The review's primary button leads to CheckDataFragment, whose action button leads on to
        // the payment choice.
        openOrder(code).click(R.id.detailPanelPrimaryButton)
        FragmentCheckDataBinding.bind(await { screen() as? CheckDataFragment }.requireView()).actionButton.performClick()
        return FragmentOrderPaymentsTypeBinding.bind(await { screen() as? OrderPaymentTypeFragment }.requireView())
    }

    // The bank confirms the QR payment and the next poll sees it; on the paid order's screen, its terms' link opens
    // the sheet about paying, which is closed again
    private fun MainActivity.paidAndTermsShown(qr: QROrderFragment): FragmentPaymentSuccessBinding {
        // The QR link comes from the fragment's navigation args; a POST to it confirms the payment
        // on the server.
        val link = QROrderFragmentArgs.fromBundle(qr.requireArguments()).state.qrLink
        (URL(link).openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode; disconnect() }
        // Eight seconds of main looper time let the next status poll run and see the payment.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        val paid = FragmentPaymentSuccessBinding.bind(await { screen() as? PaymentSuccessFragment }.requireView())
        (paid.tvAcceptTerms.text as Spanned).getSpans(0, paid.tvAcceptTerms.length(), ClickableSpan::class.java).single().onClick(paid.tvAcceptTerms)
        // Tapping the terms' single clickable span opens AboutPaySheetFragment; popping the
        // overlay container closes it again.
        await { sheet() as? AboutPaySheetFragment }
        findNavController(R.id.overlay_container).popBackStack()
        return paid
    }

    @Test
    fun reviewShowsTheOrderAndItsSeparatelyPackedItemsAndLeadsToTheCheckData() {
        val activity = startMain()
        val review = activity.openOrder("500100")
        // Order 500100 shows its number, a separately packed group and an item by name.
        assertTrue(review.texts().containsAll(listOf("Заказ №500100", "Упакованные отдельно", "Шампунь")))

        review.click(R.id.detailPanelPrimaryButton)
        val check = FragmentCheckDataBinding.bind(await { activity.screen() as? CheckDataFragment }.requireView())
        assertEquals(activity.getString(R.string.action_order), check.actionButton.text.toString())
        // Some text in the check data list holds the order number.
        assertTrue(check.itemList.texts().any { it.contains("500100") })
    }

    @Test
    fun qrPaymentShowsTheCodePollsUntilPaidThenSucceeds() {
        val activity = startMain()
        activity.payOrder("500200").layoutQr.performClick()
        val qr = await { activity.screen() as? QROrderFragment }
        // Once the badge icon has a drawable the QR code is shown, yet the order is not paid.
        await { FragmentQrOrderBinding.bind(qr.requireView()).badgeIcon.drawable }
        assertFalse(activity.screen() is PaymentSuccessFragment)

        val paid = activity.paidAndTermsShown(qr)
        // Closed, the payment's screens are left for the order's review
        paid.ivClose.performClick()
        // Closing the success screen leaves the payment screens for OrderAcceptFragment.
        await { activity.screen() as? OrderAcceptFragment }
    }

    // The QR payment's exit dialog, confirmed: the order is left for home, not for the settings
    @Test
    fun leavingTheQrPaymentWithoutSavingGoesHome() {
        val activity = startMain()
        activity.payOrder("500200").layoutQr.performClick()
        FragmentQrOrderBinding.bind(await { activity.screen() as? QROrderFragment }.requireView()).actionButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idled after OK so the navigation home has run before the screen is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.screen() is InfoFragment)
    }

    // The system back key runs the payment screens' own back, as their toolbar arrow does, also once a sheet was shown:
    // the QR payment asks first, the paid order's screen is left for the order's review
    @Test
    fun systemBackKeyRunsThePaymentScreensOwnBack() {
        val activity = startMain()
        activity.payOrder("500200").layoutQr.performClick()
        val qr = await { activity.screen() as? QROrderFragment }
        await { FragmentQrOrderBinding.bind(qr.requireView()).badgeIcon.drawable }
        activity.backKey()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        // The back key asks before leaving: the dialog shows and the QR screen stays while it is
        // open.
        assertTrue(exit.isShowing && activity.screen() === qr)
        // The negative answer keeps the QR payment open, so it can still be paid.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        activity.paidAndTermsShown(qr)
        // Idled once the sheet is closed, so the back key reaches the paid order's screen.
        ShadowLooper.idleMainLooper()
        activity.backKey()
        await { activity.screen() as? OrderAcceptFragment }
    }

    @Test
    fun balancePaysWhenItSufficesAndOffersTheTopUpWhenShort() {
        val activity = startMain()
        // Order 500100 can be paid from the balance, which leads to a confirmation screen.
        activity.payOrder("500100").layoutBalance.performClick()
        FragmentConfirmRefillBinding.bind(await { activity.screen() as? ConfirmRefillFragment }.requireView()).confirmButton.performClick()
        val success = await { activity.screen() as? PaymentSuccessFragment }
        // On to the delivery marks
        FragmentPaymentSuccessBinding.bind(success.requireView()).btnNext.performClick()
        // From the success screen the order goes on to the marks sheet.
        await { activity.sheet() as? MarksSheetFragment }

        // For order 500200 the balance option is disabled, and the top-up button opens
        // InputSumFragment.
        val short = startMain().apply { payOrder("500200").run { assertFalse(layoutBalance.isEnabled); bTopUp.performClick() } }
        assertNotNull(await { short.screen() as? InputSumFragment })
    }

    // A refused balance payment: "try" sends it again from the confirmation, a tap on the error leaves for home
    @Test
    fun refusedBalancePaymentIsRetriedFromTheErrorScreenOrLeft() {
        // A balance payment made on the server before the app starts, after which paying order
        // 500100 from the balance is refused.
        runBlocking { ScannerRemote.payFromBalance("pos", "pos123", 501L) }
        val activity = startMain()
        activity.payOrder("500100").layoutBalance.performClick()
        FragmentConfirmRefillBinding.bind(await { activity.screen() as? ConfirmRefillFragment }.requireView()).confirmButton.performClick()
        val error = await { activity.screen() as? PaymentErrorFragment }
        FragmentPaymentErrorBinding.bind(error.requireView()).tryAgainButton.performClick()

        // Retrying sends the payment again from the confirmation; still refused, it shows a new
        // error screen, told apart from the first by identity.
        val again = await { (activity.screen() as? PaymentErrorFragment)?.takeIf { it !== error } }
        // Tapping the error's content leaves for home.
        FragmentPaymentErrorBinding.bind(again.requireView()).contentLayout.performClick()
        await { activity.screen() as? InfoFragment }
    }

    @Test
    fun handOverWithOtherMarkNeedsACommentThenShowsTheResult() {
        runBlocking { ScannerRemote.payFromBalance("pos", "pos123", 501L) }
        val activity = startMain()
        // The review's tertiary button opens the marks sheet for handing the order over.
        activity.openOrder("500100").click(R.id.detailPanelTertiaryButton)
        val marks = await { activity.sheet() as? MarksSheetFragment }.requireView()
        val submit = marks.requireViewById<View>(R.id.footer_button)

        // The footer list's row whose texts include Другое is the other mark.
        await { marks.requireViewById<ViewGroup>(R.id.footer_recycler_view).children.firstOrNull { "Другое" in it.texts() } }.performClick()
        // With the other mark chosen and no comment yet, submit stays disabled.
        assertFalse(submit.isEnabled)
        // The comment field y1 is awaited because it only appears once the other mark is chosen.
        await { marks.findViewById<EditText>(R.id.y1) }.setText("Доверенность")
        submit.performClick()

        val result = await { activity.sheet() as? IssueResultSheetFragment }.requireView()
        // The result sheet's subtitle shows the success text.
        assertEquals(activity.getString(R.string.issue_result_success), result.requireViewById<TextView>(R.id.subtitle_text).text.toString())
        // Under the result sheet the screen is still the order's review.
        await { activity.screen() as? OrderAcceptFragment }
    }
}
