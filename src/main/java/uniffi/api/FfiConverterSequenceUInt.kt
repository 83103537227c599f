package uniffi.api

import java.nio.ByteBuffer

/**
 * A list is an i32 count followed by its items, four bytes each.
 */
public object FfiConverterSequenceUInt : FfiConverterRustBuffer<List<UInt>> {
    override fun read(buf: ByteBuffer): List<UInt> =
        List(buf.getInt()) { FfiConverterUInt.read(buf) }

    override fun allocationSize(value: List<UInt>) =
        4 + value.sumOf { FfiConverterUInt.allocationSize(it) }

    override fun write(value: List<UInt>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterUInt.write(it, buf) }
    }
}
