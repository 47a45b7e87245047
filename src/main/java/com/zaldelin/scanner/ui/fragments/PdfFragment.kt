/*
 * Shows the pages of a PDF as a vertical list of thumbnails and lets the user share the file.
 * onCreateView builds the adapter over the view model's page list before onViewCreated runs.
 * onViewCreated then opens the document from the navigation path and observes height and page
 * events that update that adapter. A share trigger from the shared base view model turns the
 * loaded file into a content URI and hands it to IntentLauncher.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.items.PageThumbAdapter
import app.navigation2.PdfFragmentArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentPdfViewBinding
import factory.FragmentViewModelFactory
import app.ui.common.IntentLauncher
import delegates.viewBinding
import app.viewmodel.PdfPreviewViewModel

class PdfFragment : BaseFragment() {

  private var binding by viewBinding<FragmentPdfViewBinding>()

  override fun titleResId() = R.string.pdf_title
  override fun toolbarState(): ToolbarState {
    // The back button is hidden and the share action is shown and enabled.
    return ToolbarState(R.string.pdf_title, R.string.pdf_subtitle, isBackVisible = false, isShareVisible = true, isShareEnabled = true)
  }

  override val hasBottomBar: Boolean get() = false

  private val navArgs by navArgs<PdfFragmentArgs>()
  private val viewModel by viewModels<PdfPreviewViewModel>({ this }, factoryProducer = { FragmentViewModelFactory(this) })

  private lateinit var pdfAdapter: PageThumbAdapter

  private lateinit var layoutManager: LinearLayoutManager

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The observers below use pdfAdapter, which onCreateView has already assigned by this point.
    viewModel.openDocument(navArgs.path)

    // A new thumbnail height affects every row, so the whole list is redrawn.
    viewModel.heightLive.observe(viewLifecycleOwner) { it.getContent()?.let { height -> pdfAdapter.setThumbHeight(height); pdfAdapter.notifyDataSetChanged() } }
    // Passing a payload lets the adapter partially rebind just that page's row.
    viewModel.pageLive.observe(viewLifecycleOwner) { it.getContent()?.let { pageNo -> pdfAdapter.notifyItemChanged(pageNo, true) } }

    /**
     * Share event on this Fragment carries only a Boolean flag; its value itself is not used
     */
    baseViewModel.getPdfShareTrigger().observe(viewLifecycleOwner) { event ->
      event.getContent()?.let {
        // If no file has been loaded, the share request does nothing.
        viewModel.file?.let {  file ->
          val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)

          IntentLauncher.sharePdf(uri)
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentPdfViewBinding.inflate(inflater, container, false)

    pdfAdapter = PageThumbAdapter(viewModel.pages) { viewModel.selectPage(it) }

    layoutManager = LinearLayoutManager(requireContext())

    binding.itemList.layoutManager = layoutManager
    binding.itemList.adapter = pdfAdapter

    return binding.root
  }
}
