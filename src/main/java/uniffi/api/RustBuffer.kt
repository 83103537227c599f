package uniffi.api

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native library: capacity, length, then the data pointer.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * The field order must match the native struct, as FieldOrder declares.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * Null when data is null; covers len bytes, not capacity, read big-endian.
     */
    internal fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len.toLong())?.order(ByteOrder.BIG_ENDIAN)

    internal companion object {
        // The native side allocates, so the buffer can be handed to it and freed there.
        fun alloc(size: Int): RustBuffer.ByValue = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_bbsplus_rustbuffer_alloc(size, status)
        }

        fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_bbsplus_rustbuffer_free(buf, status)
        }
    }
}
