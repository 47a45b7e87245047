/*
 * Checks ContractSync's local stores under Robolectric: activating profiles keeps one current
 * profile per login, and the order history is capped and reordered by creation time.
 */
package app.remote

import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.scanner.Order
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContractSyncTest {

    /**
     * The password is built from the login, so each test profile is distinct without extra
     * arguments.
     */
    private fun profile(login: String, name: String) = Profile(parentNumber = null, lastName = name, firstName = null,
        patronymic = null, documentsAccess = false, login = login, password = "pw-$login")

    @Test
    fun activatingAProfileMakesItTheOnlyCurrentOneAndDeletingRemovesIt() = runBlocking {
        ContractSync.activateProfile(profile("anna", "Ivanova"))
        ContractSync.activateProfile(profile("boris", "Petrov"))
        // Activating a known login replaces its profile rather than adding one: anna ends current
        // with the new last name and boris is no longer current.
        ContractSync.activateProfile(profile("anna", "Smirnova"))

        val profiles = ContractSync.loadProfiles()
        assertEquals(listOf("anna" to true, "boris" to false), profiles.map { it.login to it.isCurrent })
        assertEquals("Smirnova", ContractSync.loadCurrentProfile()!!.lastName)

        ContractSync.deleteProfile(profiles.first { it.login == "boris" })
        assertEquals(listOf("anna"), ContractSync.loadProfiles().map { it.login })
    }

    @Test
    fun savingOrdersKeepsTheTwentyNewest() = runBlocking {
        for (i in 1..21) {
            // Orders 1 to 21 get creation times 1 to 21, each with its own mark.
            ContractSync.saveOrder(Order(externalDocNum = "1234-000000$i", marks = listOf("mark$i"), creationTime = i.toLong()))
        }
        // Saving a known order again only moves it up
        ContractSync.saveOrder(Order(externalDocNum = "1234-0000005", creationTime = 100))

        val orders = ContractSync.loadOrders()
        // Of 21 orders, order 1 is the oldest and dropped; order 5 comes first with its old marks
        // kept, and order 2 is now the oldest.
        assertEquals(20, orders.size)
        assertEquals(listOf("mark5"), orders.first().marks)
        assertEquals("1234-0000002", orders.last().externalDocNum)
    }
}
