/*
 * Declares the suspending storage calls for orders and profiles: reading all of either or the
 * current profile, which may be absent, inserting, updating, and deleting one profile, a list of
 * orders, or all of either.
 */
package app.dao

import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.scanner.Order

interface ScannerDao {

    suspend fun getAllOrders(): List<Order>

    suspend fun getCurrentProfile(): Profile?

    suspend fun getAllProfiles(): List<Profile>

    suspend fun deleteAllOrders()

    suspend fun deleteAllProfiles()

    suspend fun insertOrder(order: Order)

    suspend fun insertProfile(profile: Profile)

    suspend fun updateOrder(order: Order)

    suspend fun updateProfile(profile: Profile)

    suspend fun deleteProfile(profile: Profile)

    suspend fun deleteOrders(list: List<Order>)

}
