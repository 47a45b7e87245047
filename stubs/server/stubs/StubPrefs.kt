// Points the app's server config (Prefs) at the stand-in server.
package stubs

import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.prefs.Prefs

suspend fun StubServer.pointPrefs() = Prefs.saveServerConfig(ServerConfig(partnerUrl, gateUrl))
