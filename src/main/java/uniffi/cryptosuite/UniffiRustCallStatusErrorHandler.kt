/*
 * Turns a native error buffer into an error type chosen by the caller.
 */
package uniffi.cryptosuite

internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
