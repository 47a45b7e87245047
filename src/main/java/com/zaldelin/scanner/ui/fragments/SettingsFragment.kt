/*
 * Lists the servers from loadServers as radio buttons and saves the one tapped through
 * Prefs.saveServerConfig. It reads the session once, marks as checked the server whose partner and
 * gate URLs both match it, and adds one button per property entry in key order. The login button
 * opens login with a back arrow.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.navigation2.SettingsDirections
import app.ui.common.loadServers
import base.BaseFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.models.contract.data.ServerConfigVariant
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.LoginState
import com.zaldelin.scanner.ui.states.ToolbarState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Chooses the server the app works with (servers.properties), saved as Prefs' server config. */
class SettingsFragment : BaseFragment() {
    override fun getToolbarState() = ToolbarState(textId = R.string.settings, isShowBack = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        view.findViewById<Button>(R.id.login_button)!!.setOnClickListener {
            findNavController().navigate(SettingsDirections.toLoginAction(LoginState(isShowBack = true)))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // first() takes a single snapshot, so the buttons do not follow later changes to the
        // store.
        viewLifecycleOwner.lifecycleScope.launch {
            val session = Prefs.sessionFlow().first()
            getServers(session.partnerUrl, session.gateUrl).forEach { server ->
                view.findViewById<RadioGroup>(R.id.servers_group)!!.addView(RadioButton(requireContext()).apply {
                    text = server.name
                    isChecked = server.isCurrent
                    setOnClickListener { onServerClick(server) }
                })
            }
        }
    }

    /**
     * Keys are sorted by their integer value, and keys that are not numbers give null, which sorts
     * first. For example, "10", "2" and "x" give x, 2, 10. Each value splits on '|' into name,
     * partner and gate, and fewer than three parts throws IndexOutOfBoundsException.
     */
    private fun getServers(partnerUrl: String, gateUrl: String) = loadServers().let { servers ->
        servers.stringPropertyNames().sortedBy { it.toIntOrNull() }.map { key ->
            val (name, partner, gate) = servers.getProperty(key).split('|')
            ServerConfigVariant(name, partner, gate, partner == partnerUrl && gate == gateUrl)
        }
    }

    private fun onServerClick(server: ServerConfigVariant) {
        // This runs in the fragment's lifecycleScope. saveServerConfig writes nothing if the
        // chosen URLs are already stored.
        lifecycleScope.launch { Prefs.saveServerConfig(ServerConfig(server.partnerUrl, server.gateUrl)) }
    }
}
