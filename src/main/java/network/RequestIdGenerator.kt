/*
 * Returns a random UUID string with its dashes removed, after V0 is applied with maxLength.
 */
package network

import java.util.UUID
import mb.V0

internal object RequestIdGenerator {

    fun generateId(maxLength: Int): String {
        val uuidWithoutDashes =
            UUID.randomUUID().toString().filter { char -> char != '-' }
        return uuidWithoutDashes.V0(maxLength)
    }
}
