/*
 * Exposes one shared kotlinx Json configuration through the StringFormat interface, so callers
 * encode and decode text without building their own Json. Each method forwards straight to that
 * instance, and the serializers module is read from it on every access.
 */
package welritec.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

class JsonSerializer : SerializersModuleProvider, StringFormat {
    /**
     * Holds the companion's reference, so every JsonSerializer instance uses the single
     * configuration below.
     */
    private val jsonInstance: Json = json

    override val serializersModule: SerializersModule
        get() = jsonInstance.serializersModule

    override fun <T> encodeToString(
        serializer: SerializationStrategy<T>,
        value: T
    ): String = jsonInstance.encodeToString(serializer, value)

    override fun <T> decodeFromString(
        deserializer: DeserializationStrategy<T>,
        string: String
    ): T = jsonInstance.decodeFromString(deserializer, string)

    private companion object {
        // shared by all instances
        private val json = Json {
            g(true)
            d(true)
            f(false)
            h(true)
            e(true)
        }
    }
}
