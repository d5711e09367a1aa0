/*
 * Carries an error's user message, description and code, each defaulting to empty or zero.
 */
package welritec.error

data class ErrorModel(
    val userMessage: String = "",
    val description: String = "",
    val code: Int = 0
)
