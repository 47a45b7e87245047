/*
 * A blank overlay screen that cannot be cancelled and has no title, toolbar state, auto-hide or
 * expand setting. Its view is only the inflated stub layout, and any back press it receives goes
 * to the screen shown in the content container.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.ToolbarState
import app.binding.FragmentStubBinding
import delegates.viewBinding

class StubOverlayFragment : BaseFragment() {
    override val autoHide: Boolean? = null
    override val expandable: Boolean? = null
    override fun getTitleRes(): Int? = null
    override val isCancelable get() = false
    override fun getToolbarState(): ToolbarState? = null

    private var binding by viewBinding<FragmentStubBinding>()

    // Shown again after a sheet, the blank overlay is first to get back: it hands it on to the screen under it
    override fun onBackPressed() {
        // Looks up the fragment in the content container and takes its child manager's primary
        // navigation fragment. super runs only when that lookup gives null or a fragment that is
        // not a BaseFragment, because the delegated call returns a non-null Unit.
        val screen = requireActivity().supportFragmentManager.findFragmentById(R.id.content_container)?.childFragmentManager?.primaryNavigationFragment
        (screen as? BaseFragment)?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStubBinding.inflate(inflater, container, false)
        return binding.root
    }
}
