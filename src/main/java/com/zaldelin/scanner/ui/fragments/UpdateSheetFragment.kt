/*
 * A bottom sheet that announces an app update, which can be required or optional, with the update
 * settings taken from navigation arguments. The isRequired flag selects the icon, the title and
 * the message, and it hides the close button for a required update. Two buttons open the
 * configuration's direct and landing URLs through IntentLauncher. While the view is alive, the
 * sheet watches the main view model's update event so that a required update can clear the view
 * model's required state.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import app.binding.FragmentUpdateSheetBinding
import delegates.viewBinding
import event.Event
import app.navigation2.UpdateSheetFragmentArgs
import app.ui.common.IntentLauncher

class UpdateSheetFragment : BaseBottomSheetFragment() {
    private val args by navArgs<UpdateSheetFragmentArgs>()
    private var binding by viewBinding<FragmentUpdateSheetBinding>()

    override fun isDismissible() = false
    override fun isFullHeight() = false
    override fun getTitleResId(): Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isRequired = args.isRequired
        val config = args.config
        binding.iconView.setImageResource(if (isRequired) R.drawable.ic_update_required else R.drawable.ic_update_optional)
        binding.messageText.setText(getString(if (isRequired) R.string.update_required_message else R.string.update_optional_message))
        binding.titleText.setText(getString(if (isRequired) R.string.update_required_title else R.string.update_optional_title))

        // A required update shows no close button. An optional update can be closed, which calls
        // hideSheet.
        binding.bCloseSheet.isVisible = !isRequired
        binding.bCloseSheet.setOnClickListener(::onCloseClick)
        binding.updateButton.setOnClickListener { onDirectLinkClick(config, it) }
        binding.openSiteButton.setOnClickListener { onLandingLinkClick(config, it) }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // isRequired is captured once, when the view is created.
        mainViewModel.configUpdateEvent.observe(viewLifecycleOwner) { onStateChanged(isRequired, it) }
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onCloseClick(view: View) {
        hideSheet()
    }

    private fun onDirectLinkClick(config: ConfigUpdate, view: View) {
        IntentLauncher.openUrl(config.directLink)
    }

    private fun onLandingLinkClick(config: ConfigUpdate, view: View) {
        IntentLauncher.openUrl(config.landingLink)
    }

    // Only a required update reacts to incoming events.
    private fun onStateChanged(isRequired: Boolean, event: Event<*>) {
        if (!isRequired) {
            return
        }

        mainViewModel.setUpdateRequired(false)
    }
}
