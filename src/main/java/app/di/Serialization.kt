/*
 * Decodes a value from an InputStream and encodes one to an OutputStream, both against this Module
 * and starting in object structure mode. Decoding checks the input's end after the value, and
 * encoding releases its writer in every case.
 */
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

internal inline fun <T> Module.decodeFromStream(
    deserializer: Deserializer<T>,
    stream: InputStream,
): T {
    val lexer: Lexer = StreamLexer(stream)
    val result = StreamDecoder(
        this@decodeFromStream, StructureMode.OBJ, lexer, deserializer.descriptor
    ).decodeValue(deserializer)
    // Called only once the value is decoded, so the end check covers whatever input follows it.
    lexer.expectEnd()

    return result
}


internal inline fun <T> Module.encodeToStream(
    serializer: Serializer<T>,
    value: T,
    stream: OutputStream,
) {
    val writer = StreamWriter(stream)

    val encodersByMode = arrayOfNulls<ViewHost>(StructureMode.values().size)

    try {
        StreamEncoder(writer, this@encodeToStream, StructureMode.OBJ, encodersByMode)
            .encodeValue(serializer, value)
    } finally {
        // Placed in finally so the writer is released even when encoding throws.
        writer.release()
    }
}
