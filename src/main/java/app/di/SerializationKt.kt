package app.di

import app.errors.Deserializer
import app.errors.Serializer
import codec.Lexer
import codec.StreamDecoder
import codec.StreamEncoder
import codec.StreamLexer
import codec.StreamWriter
import codec.StructureMode
import java.io.InputStream
import java.io.OutputStream

/**
 * Decodes a single top-level value and then requires the input to end there, so trailing content
 * fails the call instead of being ignored.
 */
internal inline fun <T> Module.decodeFromStream(
    deserializer: Deserializer<T>,
    stream: InputStream,
): T {
    val decoder: Lexer = StreamLexer(stream)
    val input = StreamDecoder(
        this@decodeFromStream, StructureMode.OBJ, decoder, deserializer.descriptor
    ).decodeValue(deserializer)
    // Runs only after decodeValue returns.
    decoder.expectEnd()

    return input
}


internal inline fun <T> Module.encodeToStream(
    serializer: Serializer<T>,
    value: T,
    stream: OutputStream,
) {
    val encoder = StreamWriter(stream)

    // One empty slot per StructureMode value.
    val vParams = arrayOfNulls<ViewHost>(StructureMode.values().size)

    try {
        StreamEncoder(encoder, this@encodeToStream, StructureMode.OBJ, vParams)
            .encodeValue(serializer, value)
    } finally {
        // Releases the writer even when encoding throws.
        encoder.release()
    }
}
