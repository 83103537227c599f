package uniffi.api

import java.nio.ByteBuffer

/**
 * A list is an i32 count followed by its items, each written by item.
 */
public open class FfiConverterSequence<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

    /**
     * Four bytes for the count plus each item, so an empty list takes 4.
     */
    override fun allocationSize(value: List<T>) = 4 + value.sumOf { item.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}
