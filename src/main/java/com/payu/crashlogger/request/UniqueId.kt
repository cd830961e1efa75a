/*
 * Gives each instance a random UUID; equality and hashing follow that UUID, and toString prints
 * its 32 hex digits without hyphens.
 */
package com.payu.crashlogger.request

import java.util.UUID

class UniqueId {
    val uuid: UUID = UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Classes must match exactly, so an instance of a subclass never equals a UniqueId.
            other == null || javaClass != other.javaClass -> false
            else -> uuid.compareTo((other as UniqueId).uuid) == 0
        }
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return uuid.toString().replace("-","")
    }

    companion object {
        init {
            UUID(0L, 0L)
        }
    }
}
