/*
 * Unchecked exception type that carries only a message string.
 */
package app.error

internal class WelritecException(message: String) : RuntimeException(message)
