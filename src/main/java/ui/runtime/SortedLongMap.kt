package ui.runtime

/**
 * An immutable map implementation of keys to values, where the keys are longs. The keys must
 * be stored in sorted order.
 */
internal class SortedLongMap(
  private val size: Int,
  private val keys: LongArray,
  private val values: Array<Any?>
) {
  private fun indexOfKey(key: Long): Int {
    // Only the first size entries are searched, even if the arrays are longer.
    when (size) {
      0 -> return -1
      1 -> {
        val onlyKey = keys[0]
        return if (onlyKey == key) 0 else if (onlyKey > key) -2 else -1
      }
    }

    var low = 0
    var high = size - 1

    while (low <= high) {
      val mid = (low + high).ushr(1) // safe from overflows
      val midVal = keys[mid]
      val cmp = midVal - key
      if (cmp < 0)
        low = mid + 1
      else if (cmp > 0)
        high = mid - 1
      else
        return mid // key found
    }
    // The negative result encodes the insertion point: low 2 gives -3.
    return -(low + 1) // key not found
  }

  operator fun get(key: Long): Any? {
    val index = indexOfKey(key)
    // Null is returned both for an absent key and for a key stored with null.
    return if (index >= 0) values[index] else null
  }
}
