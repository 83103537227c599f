/*
 * Frees an error buffer and returns a fixed InternalException instead of decoding the buffer's
 * contents.
 */
package uniffi.api

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
