/*
 * Converts strings to UTF-8 in two forms: a whole buffer for a lone argument or result, and a
 * length-prefixed form for strings nested inside another buffer.
 */
package uniffi.api

import java.nio.ByteBuffer

/**
 * A top-level string is the buffer's raw UTF-8; inside a buffer it is an i32 length, then UTF-8.
 */
public object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            // A null data pointer lifts to an empty string, and the finally frees the buffer even
            // if reading throws.
            return value.data?.getByteArray(0, value.len)?.toString(Charsets.UTF_8) ?: ""
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBuffer.alloc(bytes.size)
        rbuf.asByteBuffer()!!.put(bytes)
        return rbuf
    }

    /**
     * Counts encoded bytes, not chars: "é" needs 4 + 2 = 6.
     */
    override fun allocationSize(value: String) = 4 + value.toByteArray(Charsets.UTF_8).size

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
