/*
 * Robolectric tests that drive the main activity through the scanning jobs end to end: a returned
 * item's mark read as a Data Matrix, a partner order's QR code scanned or typed, the order's
 * products counted by EAN-13, and the history of checked shipments. Each test starts the main
 * activity, reaches home with a login and password, and opens the camera from a home menu entry.
 * It then hands analyzeFrame a bitmap built by frame. Each later step awaits the next screen or
 * sheet and reads its views through the generated bindings. Stored orders in ContractSync are
 * cleared around every test, and the camera permission is granted before the activity starts.
 */
package com.zaldelin.scanner.ui.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import app.binding.FragmentCameraBinding
import app.binding.FragmentInfoBinding
import app.binding.FragmentInputCodeSheetBinding
import app.binding.FragmentOrderBinding
import app.binding.FragmentOrderErrorBinding
import app.binding.FragmentOrderHistoryBinding
import app.binding.FragmentProductSheetBinding
import app.binding.FragmentSuccessAcceptSheetBinding
import app.binding.MainScreenBinding
import app.binding.MaterialCardBinding
import app.remote.ContractSync
import com.google.zxing.BarcodeFormat
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.sheet
import com.zaldelin.scanner.ui.startMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import viewmodel.frame

// The scanning jobs from the start: a frame image stands in for the camera's next frame
@RunWith(RobolectricTestRunner::class)
class ScanningScreensTest : ScreenTest() {
    @Before
    fun setUp() {
        // Without this, orders stored by an earlier test would still be listed, and the history
        // test expects exactly its own two shipments.
        runBlocking { ContractSync.clearOrders() }
        // Granted on the shadow application before startMain, so the camera permission already
        // counts as held when a camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Cleared again afterwards, so this test's stored orders are not left for the next one.
     */
    @After
    fun tearDown() = runBlocking { ContractSync.clearOrders() }

    // Home -> the menu entry of the camera's mode
    private fun MainActivity.camera(login: String, password: String, scanReturn: Boolean): CameraFragment {
        // scanReturn picks the menu entry: the tests use layoutScan with the cons login for
        // returned items' marks, and layoutOrderAccept with pos for partner orders.
        val home = FragmentInfoBinding.bind(home(login, password).requireView())
        (if (scanReturn) home.layoutScan else home.layoutOrderAccept).performClick()
        return await { screen() as? CameraFragment }
    }

    /**
     * Goes through the dispatcher rather than finishing the activity, so any back callbacks the
     * fragments registered run, as with the system back key.
     */
    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    /**
     * The activity's layout root is the first child of android.R.id.content; binding it as
     * MainScreenBinding exposes the toolbar's history and clear icons.
     */
    private fun MainActivity.toolbar() = MainScreenBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    // A sheet's own layout, inside the sheet's frame
    private fun <B> Fragment.content(bind: (View) -> B): B =
        (requireView() as ViewGroup).descendants.firstNotNullOf { runCatching { bind(it) }.getOrNull() }

    /**
     * Casts the most recent dialog to AlertDialog, so it fails if the latest dialog is of another
     * kind or none was shown yet.
     */
    private fun pressOk() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun returnedItemsMarkOpensItsShipmentOrTheErrorWithTheCode() {
        val activity = startMain()
        // The mark the order screen is expected to show is not the code scanned here, so the
        // assertion below checks the found shipment's data, not an echo of the scan.
        activity.camera("cons", "cons123", true).analyzeFrame(frame("0104609876543213215xyzXYZ4567", BarcodeFormat.DATA_MATRIX))
        val order = FragmentOrderBinding.bind(await { activity.screen() as? OrderFragment }.requireView())
        assertEquals(listOf("0104601234567893215abcDEF0123", "20.11.2026", "1234-1234567"),
            listOf(order.markText, order.dateText, order.numberText).map { it.text.toString() })
        order.topLayout.performClick()
        // The share goes out as a chooser, which carries the real share intent in EXTRA_INTENT;
        // its EXTRA_TEXT must be the shipment number.
        val shared = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("1234-1234567", shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.back()
        // Back returns to a camera screen that is still scanning; an unknown mark opens the error
        // screen with the message and the scanned code.
        await { activity.screen() as? CameraFragment }.analyzeFrame(frame("0100000000000000000unknown", BarcodeFormat.DATA_MATRIX))
        val error = FragmentOrderErrorBinding.bind(await { activity.screen() as? OrderErrorFragment }.requireView())
        assertEquals("Марка не найдена" to "0100000000000000000unknown", error.messageText.text.toString() to error.codeText.text.toString())
    }

    @Test
    fun partnerOrdersQrCodeUnknownKeepsScanningFoundOpensTheOrder() {
        val activity = startMain()
        val camera = activity.camera("pos", "pos123", false)
        // 999 matches no order: a dialog appears, and the camera is not left. The same camera
        // fragment is used again after OK.
        camera.analyzeFrame(frame("999", BarcodeFormat.QR_CODE))
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pressOk()
        // 500100 is a known order, so this frame on the same camera opens the accept screen.
        camera.analyzeFrame(frame("500100", BarcodeFormat.QR_CODE))
        await { activity.screen() as? OrderAcceptFragment }
    }

    @Test
    fun typedOrderCodeIsRefusedWhenUnknownAndOpensTheOrder() {
        val activity = startMain()
        FragmentCameraBinding.bind(activity.camera("pos", "pos123", false).requireView()).bInputNumber.performClick()
        // bInputNumber opens the sheet for typing the code; content finds the sheet's own layout
        // inside the sheet's frame.
        val input = await { activity.sheet() as? InputCodeSheetFragment }.content(FragmentInputCodeSheetBinding::bind)
        input.etCode.setText("999")
        input.actionButton.performClick()
        // An unknown typed code keeps the sheet open; await returns once the input layout's error
        // is exactly the invalid_code string.
        await { input.inputLayout.error?.toString()?.takeIf { it == activity.getString(R.string.invalid_code) } }

        // The same sheet takes a known code next, which opens the accept screen.
        input.etCode.setText("500200")
        input.actionButton.performClick()
        await { activity.screen() as? OrderAcceptFragment }
    }

    // The order found goes on to its products' scanning once back from its screen; the separately packed one is not scanned
    @Test
    fun productsOfTheOrderAreCountedUntilTheOrderIsAccepted() {
        val activity = startMain()
        activity.camera("pos", "pos123", false).analyzeFrame(frame("500100", BarcodeFormat.QR_CODE))
        await { activity.screen() as? OrderAcceptFragment }
        activity.back()
        val camera = await { activity.screen() as? CameraFragment }
        // Before any product is scanned the counter reads 0 of 2.
        assertEquals("Отсканировано 0 из 2", FragmentCameraBinding.bind(camera.requireView()).tvScannedCount.text.toString())

        // This EAN-13 belongs to a product of order 500100, so a product sheet opens, with the
        // product's name as its secondary label.
        camera.analyzeFrame(frame("4601234567893", BarcodeFormat.EAN_13))
        val product = await { activity.sheet() as? ProductSheetFragment }.content(FragmentProductSheetBinding::bind)
        assertEquals("Крем для рук", product.labelSecondary.text.toString())
        // Picks the chip at index 1 before the primary button; the sheet expected next is the
        // order's acceptance, titled with its number.
        product.chipGroup.getChildAt(1).performClick()
        product.primaryButton.performClick()
        val accepted = await { activity.sheet() as? SuccessAcceptSheetFragment }.content(FragmentSuccessAcceptSheetBinding::bind)
        assertEquals("Заказ №500100 принят", accepted.titleText.text.toString())
        // Confirming the acceptance sheet leads back to the order accept screen.
        accepted.confirmButton.performClick()
        await { activity.screen() as? OrderAcceptFragment }
    }

    @Test
    fun historyShowsTheCheckedShipmentsNewestFirstAndIsClearedOnceConfirmed() {
        val activity = startMain()
        val camera = activity.camera("cons", "cons123", true)
        camera.analyzeFrame(frame("0104609876543213215xyzXYZ4567", BarcodeFormat.DATA_MATRIX))
        await { activity.screen() as? OrderFragment }
        activity.back()
        // A second mark gives a second shipment, which the history must list first.
        await { activity.screen() as? CameraFragment }.analyzeFrame(frame("0104605550001116215ghiGHI8901", BarcodeFormat.DATA_MATRIX))
        await { activity.screen() as? OrderFragment }
        activity.back()
        // Two backs: from the order screen to the camera, then from the camera to home.
        activity.back()

        await { activity.screen() as? InfoFragment }
        activity.toolbar().ivHistory.also { assertTrue(it.isShown) }.performClick()
        val history = FragmentOrderHistoryBinding.bind(await { activity.screen() as? OrderHistoryFragment }.requireView())
        // Four children are awaited; only positions 1 and 2 are read as shipment cards, newest
        // first: 5678-7654321 from the second scan, then 1234-1234567.
        val rows = await { history.recyclerView.takeIf { it.childCount == 4 } }
        assertEquals(listOf("5678-7654321", "1234-1234567"), (1..2).map { MaterialCardBinding.bind(rows.getChildAt(it)).statusText.text.toString() })

        activity.toolbar().ivClear.also { assertTrue(it.isShown) }.performClick()
        // The clear icon only asks for confirmation: both stored orders are still there until OK
        // is pressed.
        assertTrue(runBlocking { ContractSync.loadOrders() }.size == 2)
        pressOk()
        // After OK the list shows its empty text and the stored orders are gone as well.
        await { history.tvEmptyList.takeIf { it.isShown } }
        assertTrue(runBlocking { ContractSync.loadOrders() }.isEmpty())
    }
}
