package app.remote

import com.zaldelin.scanner.DatabaseBuilder
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.scanner.Order
import d4.X_2
import d4.g_2

object ContractSync {

    suspend fun loadProfiles(): List<Profile> =
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().loadProfiles() }

    suspend fun activateProfile(profile: Profile) {
        g_2.g(X_2.b()) {
            val profiles = loadProfiles()
                profiles
                    .filter { it.isCurrent && it.login != profile.login }
                    .forEach {
                        it.isCurrent = false
                        saveProfile(it)
                    }

            val current = profiles.firstOrNull { it.login == profile.login }
            if (current == null) {
                DatabaseBuilder.scannerDao().insertProfile(profile)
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
                        lastLogin = System.currentTimeMillis(),
                    )
                )
            }
        }
    }

    suspend fun deleteProfile(profile: Profile) {
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().deleteProfile(profile) }
    }

    suspend fun clearProfiles() {
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().clearProfiles() }
    }

    suspend fun loadSessions() = g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().loadSessions() }

    suspend fun loadOrders(): List<Order> =
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().loadOrders() }

    suspend fun saveOrder(order: Order) {
        g_2.g(X_2.b()) {
            // Keep no more than 20 orders
            val recentOrders = DatabaseBuilder.scannerDao().loadOrders()
            var ordersCount = recentOrders.size
            var ordersToKeep = 20
            val existingOrderIndex = recentOrders.indexOfFirst { it.externalDocNum == order.externalDocNum }
            if (existingOrderIndex > -1) {
                DatabaseBuilder.scannerDao().updateOrder(
                    recentOrders[existingOrderIndex].apply { creationTime = order.creationTime }
                )
            } else {
                DatabaseBuilder.scannerDao().insertOrder(order)
                ordersCount++
                ordersToKeep--
            }

            if (ordersCount > 20) {
                recentOrders.drop(ordersToKeep)
                    .takeIf { it.isNotEmpty() }
                    ?.let { DatabaseBuilder.scannerDao().deleteOrders(it) }
            }
        }
    }

    suspend fun clearOrders() {
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().clearOrders() }
    }

    suspend fun saveProfile(profile: Profile) {
        g_2.g(X_2.b()) { DatabaseBuilder.scannerDao().updateProfile(profile) }
    }
}
