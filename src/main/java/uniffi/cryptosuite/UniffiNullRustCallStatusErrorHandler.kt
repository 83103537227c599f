/*
 * Turns an error buffer into an InternalException, first freeing the buffer it was given.
 */
package uniffi.cryptosuite

import uniffi.api.InternalException

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
