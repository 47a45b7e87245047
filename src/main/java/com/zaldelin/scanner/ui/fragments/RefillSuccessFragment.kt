/*
 * Shows the top-up success sheet with its title and sends the close button, the confirm button and
 * the back key all down one path. The isFromMain navigation argument picks the path: true opens
 * the main screen through the shared scannerViewModel, and false uses BaseFragment's own back
 * handling.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding.FragmentSuccessAcceptSheetBinding
import app.navigation2.RefillSuccessFragmentArgs
import base.BaseFragment
import com.zaldelin.scanner.R
import delegates.viewBinding

/**
 * The consultant's balance was topped up: back to the main screen, or to the order's payment the top-up began from.
 */
class RefillSuccessFragment : BaseFragment() {
    private val args: RefillSuccessFragmentArgs by navArgs()
    private var binding: FragmentSuccessAcceptSheetBinding by viewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSuccessAcceptSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = getString(R.string.refill_success_title)
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.confirmButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Both buttons call this override, so they always leave the same way the back key does.
     */
    override fun onBackPressed() {
        if (args.isFromMain) scannerViewModel.openMainScreen() else super.onBackPressed()
    }
}
