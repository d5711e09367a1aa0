/*
 * Exception for a field index with no match, with a message built from the index or passed in.
 */
package app.errors

internal class UnknownFieldException : FieldException {

    constructor(index: Int) : this("An unknown field for index $index")

    constructor(message: String) : super(message)
}
