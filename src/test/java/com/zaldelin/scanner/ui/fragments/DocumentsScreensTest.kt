/*
 * Tests the documents screens: the bundles awaiting signature, the maintenance state, signing a
 * bundle, the archive's paging and filters, opening a document as a PDF and sharing it, and the
 * bundle adapter's binding on its own. Helpers log in and open the documents entry from home, lay
 * the RecyclerView out at a fixed size and wait until its rows' subtitles match the expected
 * codes, and reach the layout of the sheet shown over the screen. Server state is arranged
 * directly: bundles are signed through ScannerRemote, and maintenance is switched on with an HTTP
 * POST.
 */
package com.zaldelin.scanner.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentBottomSheetBinding
import app.binding.FragmentDocumentSignSheetBinding
import app.binding.FragmentDocumentsBinding
import app.binding.FragmentFilterSheetBinding
import app.binding.FragmentInfoBinding
import app.binding.LinearFormBinding
import app.remote.ScannerRemote
import app.ui.items.BundleDocumentAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.esign.Document
import app.viewmodel.FilterViewModel
import com.zaldelin.scanner.R
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.home
import com.zaldelin.scanner.ui.screen
import com.zaldelin.scanner.ui.sheet
import com.zaldelin.scanner.ui.startMain
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldelin.scanner.ui.ScreenTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentsScreensTest : ScreenTest() {
    // Logged in, the home menu's documents entry, once it shows the bundles awaiting signature
    private fun MainActivity.documents(login: String, password: String): FragmentDocumentsBinding {
        FragmentInfoBinding.bind(home(login, password).requireView()).layoutDocuments.performClick()
        val documents = FragmentDocumentsBinding.bind(await { screen() as? DocumentsFragment }.requireView())
        // Ready once the empty view shows or the adapter holds any item, so a list that is still
        // loading is not taken for an empty one.
        return await { documents.takeIf { it.emptyView.isVisible || it.itemList.adapter!!.itemCount > 0 } }
    }

    // The sheet's own layout, inside the bottom sheet's frame
    private inline fun <reified T : Fragment> MainActivity.sheetContent(): View =
        FragmentBottomSheetBinding.bind(await { sheet() as? T }.requireView()).frameContainer.getChildAt(0)

    // The list laid out, and its rows' titles once they are the expected ones
    private fun FragmentDocumentsBinding.titles(vararg expected: String): List<LinearFormBinding> = await {
        // Measured and laid out at 1080 by 4000 pixels, so the rows these tests expect are
        // attached as children.
        itemList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        itemList.layout(0, 0, 1080, 4000)
        // Only children that hold an m0 view are bound as bundle rows.
        val rows = (0 until itemList.childCount).map { itemList.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.m0) != null }.map(LinearFormBinding::bind)
        // Subtitles must equal Документ №<code> for each expected code, in order; any mismatch
        // gives null, so the rows are not returned yet.
        rows.takeIf { itemList.isVisible && rows.map { it.subtitleText.text.toString() } == expected.map { "Документ №$it" } }
    }

    private fun maintenance() =
        (URL("${server.url}stub/maintenance?on=true").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode

    @Test
    fun listShowsTheBundlesAwaitingSignatureAndTheMaintenanceState() {
        val activity = startMain()
        val documents = activity.documents("cons", "cons123")
        // single() fails unless exactly one bundle awaits signature.
        val row = documents.titles("АП-101").single()
        assertEquals("Пакет документов агента", row.titleText.text.toString())
        assertEquals("Акт", row.tvDocument2.text.toString())
        assertTrue(row.bSign.isShown)

        maintenance()
        // Tab 1 is the archive; with maintenance on it shows the empty view with the maintenance
        // text instead of rows.
        documents.tabs.getTabAt(1)!!.select()
        await { documents.emptyView.takeIf { it.isVisible } }
        assertEquals(activity.getString(R.string.maintenance_description), documents.tvEmptyText.text.toString())
    }

    @Test
    fun aBundleIsSignedOnceTheBoxIsTickedAndLeavesTheList() {
        val activity = startMain()
        val documents = activity.documents("cons", "cons123")
        documents.titles("АП-101").single().bSign.performClick()
        val sheet = FragmentDocumentSignSheetBinding.bind(activity.sheetContent<DocumentSignSheetFragment>())
        assertEquals("Иванова А. С.", sheet.tvSignatory.text.toString())
        // The sign button is disabled until the option box is ticked.
        assertFalse(sheet.signButton.isEnabled)

        sheet.optionCheckBox.performClick()
        sheet.signButton.performClick()
        // Advances the main looper by one second, so delayed work after signing runs before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await { documents.emptyView.takeIf { it.isVisible } }
        // The emptied list shows the signing text: the bundle has left the awaiting list.
        assertEquals(activity.getString(R.string.signing_text), documents.tvEmptyText.text.toString())
    }

    @Test
    fun theArchiveIsPagedAsItScrolls() {
        // Signed on the server before the app starts, so B-101 is already archived when the
        // archive tab opens.
        runBlocking { ScannerRemote.signBundle("cons", "cons123", "B-101", true) }
        val activity = startMain()
        val documents = activity.documents("cons", "cons123")
        documents.tabs.getTabAt(1)!!.select()
        documents.titles("АП-101", "АА-102")
        // Scrolling to position 2, past the two loaded rows, reaches the list's end; the 300 ms of
        // idling lets the posted load of the next page run.
        documents.itemList.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After the load there are three rows, and none of the archived rows offers signing.
        assertTrue(documents.titles("АП-101", "АА-102", "АП-103").none { it.bSign.isShown })
    }

    // The archive tab, then the toolbar's filter icon: the filter sheet, once it shows the profile's choices
    private fun MainActivity.archiveFilter(login: String, password: String, vararg titles: String): Pair<FragmentDocumentsBinding, FragmentFilterSheetBinding> {
        val documents = documents(login, password)
        documents.tabs.getTabAt(1)!!.select()
        documents.titles(*titles)
        // As a user reaches the filter: the load-more that the list's end posts (300 ms on) has found no next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The adapter must hold exactly as many items as titles, so no later page adds rows once
        // the filter is open.
        await { documents.itemList.adapter!!.itemCount.takeIf { it == titles.size } }
        // main_icon_7 is the toolbar's filter icon.
        findViewById<View>(R.id.main_icon_7)!!.performClick()
        val filter = FragmentFilterSheetBinding.bind(sheetContent<FilterSheetFragment>())
        // Waits until the filter view model has left its init state, so the profile's choices are
        // loaded before the caller reads them.
        await { ViewModelProvider(sheet()!!)[FilterViewModel::class.java].takeIf { !it.isInit } }
        return documents to filter
    }

    @Test
    fun theArchiveIsFilteredByDatesAndTypeConsultantsChooseNoType() {
        val (consDocuments, consFilter) = startMain().archiveFilter("cons", "cons123", "АА-102", "АП-103")
        // For cons the type group is hidden and only the dates can be set.
        assertFalse(consFilter.rgTypes.isVisible)
        consFilter.etStart.setText("01.09.2026")
        consFilter.etEnd.setText("30.09.2026")
        consFilter.submitButton.performClick()
        // Only АП-103 falls within the typed range.
        consDocuments.titles("АП-103")

        // Clearing Prefs drops the cons session; the await holds until the stored session has no
        // credentials, before employee's start.
        Prefs.instance.clear()
        await { runBlocking { Prefs.sessionFlow().first() }.takeIf { !it.hasCredentials() } }
        // Signing B-201 for employee gives that profile an archive to filter.
        runBlocking { ScannerRemote.signBundle("employee", "emp123", "B-201", true) }
        val (documents, filter) = startMain().archiveFilter("employee", "emp123", "АА-201", "АП-202")
        assertTrue(filter.rgTypes.isVisible)
        // Checking the web agent type narrows the archive to АА-201.
        filter.rbWebAgent.isChecked = true
        filter.submitButton.performClick()
        documents.titles("АА-201")
    }

    // PdfRenderer opens the file through pdfium's JNI, which Robolectric 4.18.1 neither runs nor shadows:
    // the pages can't be rendered here, so the download, the PDF screen and its share are what is checked
    @Test
    fun aDocumentOpensAsPdfAndIsShared() {
        val activity = startMain()
        val documents = activity.documents("cons", "cons123")
        documents.titles("АП-101").single().bMore1.performClick()
        val pdf = await { activity.screen() as? PdfFragment }
        val path = pdf.requireArguments().getString("path")!!
        // The downloaded file's first five bytes are the PDF header, so a PDF was saved at the
        // path passed to PdfFragment.
        assertEquals("%PDF-", File(path).readBytes().decodeToString(endIndex = 5))

        // main_icon_6 shares the PDF; the started activity is a chooser that carries the send
        // intent.
        activity.findViewById<View>(R.id.main_icon_6)!!.performClick()
        val chooser = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        // The stream is a content URI under the app's own provider authority.
        assertEquals("com.zaldelin.scanner.provider", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    // A row bound again to a bundle without a date shows none; a tap on a row that is not laid out does nothing
    @Test
    fun aRowShowsItsOwnBundleOnly() {
        val activity = startMain()
        val tapped = mutableListOf<String>()
        // Both callbacks record the bundle code, so any tap that reached them would appear in
        // tapped.
        val adapter = BundleDocumentAdapter({ tapped += it.code }, { code, _ -> tapped += code })
        val doc = Document("D-1", "Акт")
        adapter.submitList(listOf(BundleDocument("B-1", "packageAP", "Пакет", "1", Date(), listOf(doc)),
            BundleDocument("B-2", "packageAP", "Пакет", "2", null, listOf(doc))))
        // The holder is created but not yet bound, so it has no adapter position, and taps on its
        // buttons must not reach the callbacks.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        holder.binding.bSign.performClick()
        holder.binding.bMore1.performClick()
        assertEquals(emptyList<String>(), tapped)

        // Bound to B-1, which has a date, the detail text is filled.
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.binding.detailText.text.isNotEmpty())
        // Rebound to B-2, whose date is null, the same holder must show no detail text instead of
        // keeping B-1's.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.binding.detailText.text.toString())
    }
}
