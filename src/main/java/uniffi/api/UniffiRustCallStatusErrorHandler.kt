package uniffi.api

// Turns the error buffer of a failed Rust call into an exception
interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Implementations take ownership of error_buf and must free it or pass it on.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
