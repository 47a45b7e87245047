package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentStubBinding
import base.BaseFragment
import delegates.viewBinding

/** The blank start of the content graph: shown until the session decides between login and home. */
class StubFragment : BaseFragment() {
    override val isCancelable get() = false

    private var binding by viewBinding<FragmentStubBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStubBinding.inflate(inflater, container, false)
        return binding.root
    }
}
