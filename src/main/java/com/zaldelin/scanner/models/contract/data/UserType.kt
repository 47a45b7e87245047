/*
 * Enumerates the three fixed categories a user can belong to.
 */
package com.zaldelin.scanner.models.contract.data

enum class UserType {
    CONSULTANT,
    EMPLOYEE,
    POSEMPLOYEE
}
