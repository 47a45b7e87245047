/*
 * Wraps the scanner DAO in suspend functions that run each database call on the IO dispatcher,
 * storing profiles and recent orders. Profiles are matched by login: activating one clears the
 * current flag on every other current profile, then inserts the given profile or overwrites the
 * stored one. Orders are matched by externalDocNum, and the table is trimmed once more than 20
 * rows are stored. The object holds no state, and every call reads the DAO afresh.
 */
package app.remote

import com.zaldelin.scanner.DatabaseBuilder
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.scanner.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ContractSync {

    suspend fun loadProfiles(): List<Profile> =
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().getAllProfiles() }

    suspend fun activateProfile(profile: Profile) {
        withContext(Dispatchers.IO) {
            // This one read feeds both the flag reset and the login lookup below.
            val profiles = loadProfiles()
                profiles
                    .filter { it.isCurrent && it.login != profile.login }
                    .forEach {
                        // Only profiles with another login lose the flag; a stored profile with
                        // the same login is left for the overwrite below.
                        it.isCurrent = false
                        saveProfile(it)
                    }

            val current = profiles.firstOrNull { it.login == profile.login }
            // No stored profile has this login, so the given profile is inserted as it is,
            // including its own creationTime.
            if (current == null) {
                DatabaseBuilder.getScannerDao().insertProfile(profile)
            } else {
                // Update the stored profile with the new data, and update last
                // time used when profile became current
                saveProfile(
                    current.copy(
                        customerId = profile.customerId,
                        parentNumber = profile.parentNumber,
                        lastName = profile.lastName,
                        firstName = profile.firstName,
                        patronymic = profile.patronymic,
                        userType = profile.userType,
                        sipInfo = profile.sipInfo,
                        documentsAccess = profile.documentsAccess,
                        scanAccess = profile.scanAccess,
                        login = profile.login,
                        password = profile.password,
                        isCurrent = profile.isCurrent,
                        creationTime = System.currentTimeMillis(),
                    )
                )
            }
        }
    }

    suspend fun deleteProfile(profile: Profile) {
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().deleteProfile(profile) }
    }

    suspend fun clearProfiles() {
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().deleteAllProfiles() }
    }

    /**
     * Returns whatever the DAO's current-profile query gives; activateProfile is what sets the
     * flags it depends on.
     */
    suspend fun loadCurrentProfile() = withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().getCurrentProfile() }

    suspend fun loadOrders(): List<Order> =
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().getAllOrders() }

    suspend fun saveOrder(order: Order) {
        withContext(Dispatchers.IO) {
            // Keep no more than 20 orders
            val recentOrders = DatabaseBuilder.getScannerDao().getAllOrders()
            var ordersCount = recentOrders.size
            var ordersToKeep = 20
            // A repeat save of the same externalDocNum only refreshes creationTime on the stored
            // row and adds no duplicate.
            val existingOrderIndex = recentOrders.indexOfFirst { it.externalDocNum == order.externalDocNum }
            if (existingOrderIndex > -1) {
                DatabaseBuilder.getScannerDao().updateOrder(
                    recentOrders[existingOrderIndex].apply { creationTime = order.creationTime }
                )
            } else {
                DatabaseBuilder.getScannerDao().insertOrder(order)
                // A new row counts toward the limit and leaves one fewer slot for old rows: with
                // 20 stored, ordersCount becomes 21 and ordersToKeep 19.
                ordersCount++
                ordersToKeep--
            }

            if (ordersCount > 20) {
                // recentOrders was read before the insert, so the new order is never in it. With
                // 20 stored, the row at index 19 is deleted, so which rows go depends on the order
                // getAllOrders returns.
                recentOrders.drop(ordersToKeep)
                    .takeIf { it.isNotEmpty() }
                    ?.let { DatabaseBuilder.getScannerDao().deleteOrders(it) }
            }
        }
    }

    suspend fun clearOrders() {
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().deleteAllOrders() }
    }

    /**
     * Updates an existing row; activateProfile uses it both to demote other profiles and to
     * overwrite a matched one.
     */
    suspend fun saveProfile(profile: Profile) {
        withContext(Dispatchers.IO) { DatabaseBuilder.getScannerDao().updateProfile(profile) }
    }
}
