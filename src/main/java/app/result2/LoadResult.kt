/*
 * Models a load as idle, content, empty, or an error whose cause may be null.
 */
package app.result2

internal sealed class LoadResult<out T> {

    object Idle : LoadResult<Nothing>()

    data class Content<T : Any>(val content: T) : LoadResult<T>()

    object Empty : LoadResult<Nothing>()

    data class Error(val error: Throwable?) : LoadResult<Nothing>()

}
