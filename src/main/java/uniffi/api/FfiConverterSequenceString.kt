package uniffi.api

import java.nio.ByteBuffer

/**
 * A list is an i32 count followed by its items.
 */
public object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> =
        List(buf.getInt()) { FfiConverterString.read(buf) }

    override fun allocationSize(value: List<String>) =
        4 + value.sumOf { FfiConverterString.allocationSize(it) }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}
