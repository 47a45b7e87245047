/*
 * Shows the signed-in user's profile and the scan, documents and payment access tiles, and sends
 * taps on them to the shared scannerViewModel. onCreateView inflates the binding and wires the
 * click listeners. onViewCreated then marks a POS action as pending, reloads the session and
 * observes profileResult. Each LOADING, SUCCESS or ERROR result updates the progress indicator,
 * the info container, the three access tiles and the update card. A new session result from
 * scannerViewModel clears the pending value and reloads, so the same observer runs again.
 */
package com.zaldelin.scanner.ui.fragments

import factory.FragmentViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import app.binding.FragmentInfoBinding
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdateWrapper
import com.zaldelin.scanner.ui.states.CameraType
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.zaldelin.scanner.ui.states.ToolbarState
import resource.LoadState
import delegates.autoCleared
import app.navigation2.InfoFragmentArgs
import base.BaseFragment
import app.viewmodel.InfoViewModel
import app.ui.common.isSettingsAvailable
import app.ui.common.setTint

class InfoFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read by every setter below, so none of them may run before
     * inflation.
     */
    private var binding: FragmentInfoBinding by autoCleared()

    /**
     * Created through viewModels, so it is scoped to this fragment; its posPending and
     * configUpdate values are read back inside the observer and the footer listener.
     */
    private val viewModel by viewModels<InfoViewModel> { FragmentViewModelFactory(this) }

    private val navArgs: InfoFragmentArgs by navArgs()

    /**
     * Color resource ids shared by the three access setters; a disabled tile uses disabledColor
     * for both its icon and its title.
     */
    private val enabledTextColor = R.color.access_text_enabled
    private val disabledColor = R.color.access_disabled
    private val enabledIconColor = R.color.access_icon_enabled

    override fun getToolbarState(): ToolbarState =
        ToolbarState(
            showHistoryAndAccount = true,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only content that getContentIfNotHandled returns as non-null acts here: it resets the
        // pending value to null and fetches the profile again through the same profileResult
        // observer below.
        scannerViewModel.sessionResult.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewModel.setPosPending(
                    value = null,
                )
                viewModel.reloadSession()
            }
        }
        binding.tvVersion.text = getString(
            R.string.app_version_format,
        ).format("3.6.0.35")
        // Hidden until the first result that is not LOADING arrives.
        binding.containerInfo.isVisible = false

        // The pending flag is set before reloadSession, so the SUCCESS branch can already read
        // posPending when the profile comes back.
        viewModel.updatePosPending(
            isPending = true,
            isShowSheet = navArgs.isShowSheet,
        )
        viewModel.reloadSession()

        viewModel.profileResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe

            // True for both SUCCESS and ERROR, so the container also shows after a failed load,
            // with its tiles disabled.
            binding.containerInfo.isVisible = result.status != LoadState.LOADING

            when (result.status) {
                LoadState.LOADING -> {
                    scannerViewModel.setProgressState(
                        ProgressState(),
                    )
                }
                LoadState.SUCCESS -> {
                    scannerViewModel.setProgressState(
                        ProgressState(isVisible = false),
                    )
                    // A SUCCESS result must carry data; the !! throws if data is null.
                    val profile = result.data!!

                    val typeResId = profile.typeResId
                    // The user-type label is shown only when the profile supplies a string
                    // resource for it.
                    binding.tvUserType.isVisible = typeResId != null
                    if (typeResId != null) {
                        binding.tvUserType.setText(typeResId)
                    }
                    binding.tvFullName.text = profile.fullName
                    binding.tvUserId.text = profile.userId

                    setScanAccessEnabled(profile.scanAccess)
                    setDocumentsAccessEnabled(profile.documentsAccess)
                    setPaymentAccessEnabled(profile.isPos)

                    // posPending is compared with true because setPosPending can make it null. The
                    // retry is requested once, and the flag is then cleared, so later SUCCESS
                    // results do not retry again.
                    if (profile.isPos && viewModel.posPending == true) {
                        scannerViewModel.requestRetry()
                        viewModel.updatePosPending(
                            isPending = false,
                            isShowSheet = false,
                        )
                    }
                    // With no config update, the code stops here and cvUpdate keeps whatever
                    // visibility it had before.
                    val update = viewModel.configUpdate ?: return@observe
                    // 35 is the version code of this build
                    val hasUpdate = 35 < update.latestVersion
                    // For example, latestVersion 36 with minSupportedVersion 30 gives hasUpdate
                    // true and forceUpdate false, which shows the card but sends no required
                    // update. A minSupportedVersion of 40 makes both true, and the required
                    // wrapper is sent.
                    val forceUpdate = 35 < update.minSupportedVersion

                    with(binding.cvUpdate) {
                        isVisible = hasUpdate || forceUpdate
                    }
                    // Only a forced update is pushed from here; an optional one reaches
                    // scannerViewModel only through the footer tap.
                    if (forceUpdate) {
                        scannerViewModel.setConfigUpdate(
                            ConfigUpdateWrapper(
                                configUpdate = update,
                                isRequired = true,
                            ),
                        )
                    }
                }
                // On failure, all three tiles fall back to the disabled look before the error
                // message is shown; result.message must be non-null.
                LoadState.ERROR -> {
                    setScanAccessEnabled(false)
                    setDocumentsAccessEnabled(false)
                    setPaymentAccessEnabled(false)
                    scannerViewModel.setProgressState(
                        ProgressState(isVisible = false),
                    )
                    scannerViewModel.setToastState(
                        toastState = ToastState(
                            message = result.message!!,
                        ),
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        // Settings availability is checked once, at inflation, and is not re-evaluated on later
        // profile results.
        binding.cvSettings.isVisible = isSettingsAvailable()

        binding.layoutSettings.setOnClickListener {
            scannerViewModel.requestSettings()
        }
        binding.layoutDocuments.setOnClickListener {
            scannerViewModel.requestDocuments()
        }
        // The scan tile and the order-accept tile both go through setCameraType and differ only in
        // the CameraType they pass.
        binding.layoutScan.setOnClickListener {
            scannerViewModel.setCameraType(
                type = CameraType.RETURN,
            )
        }
        binding.layoutOrderAccept.setOnClickListener {
            scannerViewModel.setCameraType(
                type = CameraType.ACCEPT,
            )
        }
        binding.layoutLogs.setOnClickListener {
            scannerViewModel.exportLogs()
        }
        binding.layoutPayment.setOnClickListener {
            scannerViewModel.requestTopUp()
        }
        // Offers the update as optional; the tap does nothing while configUpdate is null.
        binding.footerView.setOnClickListener {
            val update = viewModel.configUpdate ?: return@setOnClickListener

            scannerViewModel.setConfigUpdate(
                ConfigUpdateWrapper(
                    configUpdate = update,
                    isRequired = false,
                ),
            )
        }
        return binding.root
    }

    /**
     * Each access setter updates four things in order: clickability, icon tint, title color and
     * status text. A disabled tile shows the shared access_unavailable string, while an enabled
     * one shows its own message. It calls requireContext, so it must run while the fragment is
     * attached.
     */
    private fun setDocumentsAccessEnabled(
        isEnable: Boolean,
    ) = with(binding) {
        layoutDocuments.isEnabled = isEnable

        val imageColor = if (isEnable) {
            enabledIconColor
        } else {
            disabledColor
        }
        ivDocument.setTint(
            imageColor,
        )

        val textColor = if (isEnable) {
            enabledTextColor
        } else {
            disabledColor
        }
        binding.tvDocumentsTitle.setTextColor(
            ContextCompat.getColor(requireContext(), textColor),
        )

        val message = if (isEnable) {
            R.string.documents_access_enabled
        } else {
            R.string.access_unavailable
        }
        tvDocumentsAccess.text = getString(
            message,
        )
    }

    /**
     * Driven by profile.isPos rather than a dedicated access field, so only POS profiles can open
     * the top-up action.
     */
    private fun setPaymentAccessEnabled(
        isEnable: Boolean,
    ) = with(binding) {
        layoutPayment.isEnabled = isEnable

        val imageColor = if (isEnable) {
            enabledIconColor
        } else {
            disabledColor
        }
        ivPayment.setTint(
            imageColor,
        )

        val textColor = if (isEnable) {
            enabledTextColor
        } else {
            disabledColor
        }
        binding.tvPaymentTitle.setTextColor(
            ContextCompat.getColor(requireContext(), textColor),
        )

        val message = if (isEnable) {
            R.string.payment_access_enabled
        } else {
            R.string.access_unavailable
        }
        tvPaymentAccess.text = getString(
            message,
        )
    }

    /**
     * Controls only layoutScan; the order-accept layout keeps its click listener and look whatever
     * this flag is.
     */
    private fun setScanAccessEnabled(
        isEnable: Boolean,
    ) = with(binding) {
        layoutScan.isEnabled = isEnable

        val imageColor = if (isEnable) {
            enabledIconColor
        } else {
            disabledColor
        }
        ivScan.setTint(
            imageColor,
        )

        val textColor = if (isEnable) {
            enabledTextColor
        } else {
            disabledColor
        }
        binding.tvScanTitle.setTextColor(
            ContextCompat.getColor(requireContext(), textColor),
        )

        val message = if (isEnable) {
            R.string.scan_access_enabled
        } else {
            R.string.access_unavailable
        }
        tvScanAccess.text = getString(
            message,
        )
    }
}
