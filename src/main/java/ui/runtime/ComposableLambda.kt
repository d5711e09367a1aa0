package ui.runtime

import ui.composition.Composer
import ui.composition.KeyEntry
import ui.composition.ReusableKeyEntry

/**
 * Shifts [metaKey] left by an offset derived from [key].
 */
fun shiftKey(metaKey: Int, key: Int) = metaKey shl (key % 10 * 3 + 1)

/**
 * For key 12 the offset is 12 % 10 * 3 + 1 = 7, so keyOfNode gives 128 and keyOfGroup gives 256.
 */
fun keyOfNode(key: Int) = shiftKey(1, key)
fun keyOfGroup(key: Int) = shiftKey(2, key)

/**
 * Returns the lambda instance remembered in [composer]'s group for [key], creating it on first use,
 * and updates it with [block].
 */
fun rememberComposableLambda(
  composer: Composer,
  key: Int,
  tracked: Boolean,
  block: Any
): ComposableLambda {
  composer.startReplaceableGroup(key)
  val cacheValue = composer.rememberedValue()
  // Any remembered value other than the empty marker is cast, and the cast throws if it is another
  // type.
  val result = if (cacheValue !== Composer.empty) {
    cacheValue as ComposableLambdaImpl
  } else {
    ComposableLambdaImpl(key, tracked).also { composer.updateRememberedValue(it) }
  }
  // Runs on every call, so a remembered instance always holds the latest block.
  result.update(block)
  composer.endReplaceableGroup()
  return result
}

/**
 * Creates a new lambda instance for [key] holding [block], without remembering it.
 */
fun composableLambda(
  key: Int,
  tracked: Boolean,
  block: Any
): ComposableLambda {
  val result = ComposableLambdaImpl(key, tracked)
  result.update(block)
  return result
}

/**
 * Returns true when this entry may be replaced by [other]: always if this entry is null, otherwise only
 * if both are [ReusableKeyEntry] and this one is inactive, equal to [other] or shares its anchor.
 */
fun KeyEntry?.isReplaceableWith(other: KeyEntry): Boolean =
  this == null || (this is ReusableKeyEntry && other is ReusableKeyEntry &&
    (!this.isActive || this == other || this.anchor == other.anchor))
