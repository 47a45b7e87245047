/*
 * Shows the e-document bundles under two tabs: signing (position 0) and archive (position 1). Each
 * load goes through the view model. Results on mainState replace the list, and results on
 * pageState append to it. The LoadMoreAdapter row, placed after the documents in a ConcatAdapter,
 * asks for the next page as the list scrolls. The signatory name from the results travels with
 * each document to the sign sheet through the shared scannerViewModel, and a signed result reloads
 * the list. Every observer reads Event content once, so a value already handled is skipped when it
 * is delivered again.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentDocumentsBinding
import app.navigation2.PdfViewerDirections
import app.recycler.LoadMoreAdapter
import app.ui.items.BundleDocumentAdapter
import app.viewmodel.DocumentsViewModel
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.DocumentSignatoryWrapper
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.zaldelin.scanner.ui.states.ToolbarState
import delegates.viewBinding
import event.Event
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState

// The e-documents: the bundles awaiting signature and the archive, paged as the list scrolls and filtered
class DocumentsFragment : BaseFragment() {

    private var binding: FragmentDocumentsBinding by viewBinding()

    private val viewModel: DocumentsViewModel by viewModels { FragmentViewModelFactory(this) }

    private lateinit var documentAdapter: BundleDocumentAdapter

    private lateinit var loadMoreAdapter: LoadMoreAdapter

    /**
     * Holds the last non-empty signatory from a successful result. It is paired with a document
     * when signing starts.
     */
    private var signatory = ""

    /**
     * isShowFilter follows the current tab, so the toolbar state has to be sent again after a tab
     * switch, and load does that.
     */
    override fun toolbarState() = ToolbarState(
        textId = R.string.documents_access_enabled,
        isShowLogo = false,
        isShowBack = true,
        isShowFilter = viewModel.state.isArchive
    )

    override val hasBottomBar: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDocumentsBinding.inflate(inflater, container, false)

        // sign does not sign here. It passes the document and signatory to scannerViewModel, and
        // the sheet's bundle comes back through getBundleDocument.
        documentAdapter = BundleDocumentAdapter(
            sign = { document -> scannerViewModel.setDocumentSignatory(DocumentSignatoryWrapper(document, signatory)) },
            seeMore = { bundleCode, documentId -> viewModel.openDocument(bundleCode, documentId) }
        )
        loadMoreAdapter = LoadMoreAdapter { viewModel.loadNextPage() }

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter places the load-more row after the last document.
        binding.itemList.adapter = ConcatAdapter(documentAdapter, loadMoreAdapter)
        binding.itemList.addOnScrollListener(loadMoreAdapter.LoadMoreScrollListener())

        // The second argument selects the tab, taken from viewModel.state.isArchive so a recreated
        // view keeps its tab. The listener is attached only in onViewCreated, so this selection
        // triggers no load.
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.signing_label), !viewModel.state.isArchive)
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.archive_label), viewModel.state.isArchive)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 1 is the archive, the second tab added.
            override fun onTabSelected(tab: TabLayout.Tab) = load(tab.position == 1)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The empty state's button reloads whichever tab is current.
        binding.bEmpty.setOnClickListener { load(viewModel.state.isArchive) }

        viewModel.mainState.observe(viewLifecycleOwner) { handleBundle(it, isNextPage = false) }
        viewModel.pageState.observe(viewLifecycleOwner) { handleBundle(it, isNextPage = true) }
        viewModel.actionState.observe(viewLifecycleOwner, ::handleSigned)
        viewModel.fileState.observe(viewLifecycleOwner, ::handleFile)

        // The sign sheet's bundle, the filter sheet's filter and the toolbar's filter icon
        scannerViewModel.getBundleDocument().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(viewModel::handleFlaggedAction)
        }
        scannerViewModel.getFilterRequest().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.applyFilter(true, it) }
        }
        scannerViewModel.getFilterSheetTrigger().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { scannerViewModel.setFilter(viewModel.state.filter) }
        }

        // The first load happens only on a fresh creation. On restore, events that were already
        // handled give null and handleBundle returns early.
        if (savedInstanceState == null) {
            load(viewModel.state.isArchive)
        }
    }

    private fun load(isArchive: Boolean) {
        if (isArchive) {
            // The archive reloads through applyFilter with the filter it already has.
            viewModel.applyFilter(true, viewModel.state.filter)
        } else {
            viewModel.loadSignatures()
        }
        // The filter icon belongs to the archive
        scannerViewModel.setToolbarState(toolbarState())
    }

    private fun handleBundle(event: Event<ApiResource<Any?>>, isNextPage: Boolean) {
        val resource = event.getContentIfNotHandled() ?: return

        // The full-screen progress shows only for first-page loads. Next pages rely on the
        // load-more row.
        scannerViewModel.setProgressState(ProgressState(isShow = resource.status == LoadState.LOADING && !isNextPage))

        when (resource.status) {
            LoadState.SUCCESS -> {
                val wrapper = resource.data as BundleWrapper
                // A result without a signatory keeps the previous one.
                signatory = wrapper.signatory.ifEmpty { signatory }
                // For example, 20 shown plus a page of 20 gives 40. A mainState result replaces
                // the list outright.
                val documents = if (isNextPage) documentAdapter.currentList + wrapper.bundles else wrapper.bundles
                documentAdapter.submitList(documents)
                loadMoreAdapter.loading = false
                // Paging stays on only in the archive, after a non-empty page without an error, so
                // an empty page stops further loads.
                loadMoreAdapter.setupState(viewModel.state.isArchive && wrapper.bundles.isNotEmpty() && !wrapper.hasError)

                // The empty view needs both the error flag and nothing to show. An error on an
                // appended page keeps the existing items visible.
                val isEmpty = wrapper.hasError && documents.isEmpty()
                binding.emptyView.isVisible = isEmpty
                binding.itemList.isVisible = !isEmpty
                if (isEmpty) {
                    // An icon of 0 leaves the previous image in place.
                    if (wrapper.errorIcon != 0) {
                        binding.ivEmpty.setImageResource(wrapper.errorIcon)
                    }
                    binding.tvEmptyLabel.text = wrapper.errorLabel
                    binding.tvEmptyText.text = wrapper.errorDate
                    binding.bEmpty.isVisible = wrapper.showSignCancelButton || wrapper.showDebtButton || wrapper.button != null
                    wrapper.button?.let { binding.bEmpty.text = it }
                }
            }

            LoadState.ERROR -> {
                // Clearing the loading flag lets a later scroll ask for the page again.
                loadMoreAdapter.loading = false
                scannerViewModel.setToastState(ToastState(resource.message ?: getString(R.string.a0)))
            }

            else -> Unit
        }
    }

    // Signed, the bundle leaves the list
    private fun handleSigned(event: Event<ApiResource<BundleDocument>>) {
        // A result that is not signed changes nothing. A signed one reloads the signing tab.
        val document = event.getContentIfNotHandled()?.data ?: return
        if (document.isSigned) {
            viewModel.loadSignatures()
        }
    }

    private fun handleFile(event: Event<ApiResource<Any>>) {
        val resource = event.getContentIfNotHandled() ?: return

        scannerViewModel.setProgressState(ProgressState(isShow = resource.status == LoadState.LOADING))

        when (resource.status) {
            // The data must be a String, passed as the PDF view's argument. Any other type throws
            // ClassCastException.
            LoadState.SUCCESS -> findNavController().navigate(PdfViewerDirections.toPdfView(resource.data as String))
            LoadState.ERROR -> scannerViewModel.setToastState(ToastState(getString(R.string.a0)))
            else -> Unit
        }
    }
}
