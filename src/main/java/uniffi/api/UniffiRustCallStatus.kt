/*
 * JNA structure matching a native call status, a one-byte code followed by an error buffer in
 * FieldOrder order; its ByValue subclass passes it by value instead of by reference.
 */
package uniffi.api

import com.sun.jna.Structure

@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    // Status codes: 0 = success, 1 = error, 2 = panic
    fun isSuccess(): Boolean {
        return code == 0.toByte()
    }

    fun isError(): Boolean {
        return code == 1.toByte()
    }

    fun isPanic(): Boolean {
        return code == 2.toByte()
    }

}
