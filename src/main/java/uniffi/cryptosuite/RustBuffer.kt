package uniffi.cryptosuite

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native library: capacity, length, then the data pointer.
 */
@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    /**
     * The field order must match the native struct, as FieldOrder declares.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * Null when data is null; covers len bytes only, big-endian as the converters expect.
     */
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len.toLong())?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        /**
         * Allocated by the native side, which frees every buffer handed to it.
         */
        fun alloc(size: Int): ByValue =
            uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_bbscryptosuite_rustbuffer_alloc(size, status) }

        fun free(buf: ByValue) =
            uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_bbscryptosuite_rustbuffer_free(buf, status) }
    }
}
