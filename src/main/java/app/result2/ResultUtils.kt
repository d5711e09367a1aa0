/*
 * Replaces a LoadResult's content with Unit but keeps its state, and passes errors through
 * unchanged.
 */
package app.result2

internal fun <T> LoadResult<T>.toUnitResult(): LoadResult<Unit> =
    when (this) {
        is LoadResult.Content -> LoadResult.Content(Unit)
        is LoadResult.Empty -> LoadResult.Empty
        is LoadResult.Idle -> LoadResult.Idle
        is LoadResult.Error -> this
    }
