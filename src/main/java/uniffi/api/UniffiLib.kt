/*
 * Declares the JNA binding to the native bbsplus library: each method maps by name to an exported
 * C function, and all calls go through the single lazily loaded INSTANCE. Rust objects such as key
 * pairs, keys, signatures and proofs cross the boundary as opaque Pointer handles, while
 * serialized data travels in RustBuffer structs. Most functions end with a UniffiRustCallStatus
 * that the native side fills in, so callers read its code after the call returns. The future
 * functions give typed poll, cancel, free and complete entry points, and the checksum and
 * contract-version functions are read by the checks that run when INSTANCE is first built.
 */
package uniffi.api

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * Extending JNA Library lets Native.load build a proxy whose methods call native functions of the
 * same name; JNA does not verify signatures, so parameter and return types here must match the C
 * declarations exactly.
 */
internal interface UniffiLib : Library {
    companion object {
        // Loads the native library and checks its contract version and API checksums before first use
        internal val INSTANCE: UniffiLib by lazy {
            // Kotlin's default lazy is synchronized, so concurrent first accesses load the library
            // once; if loading or either check throws, the exception reaches that caller and the
            // next access tries again.
            Native.load<UniffiLib>(findLibraryName("api"), UniffiLib::class.java)
                .also { lib: UniffiLib ->
                    uniffiCheckContractApiVersion(lib)
                    // The checks run inside also, before lazy stores the value, so no caller
                    // receives an instance that failed them.
                    uniffiCheckApiChecksums(lib)
                }
        }
        
        /**
         * This is a separate lazy from INSTANCE, so touching CLEANER does not load the native
         * library.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * The UniffiRustCallStatus parameter is a plain Structure rather than its ByValue subclass, so
     * JNA passes its address and reads back the code and error_buf that the native side writes.
     */
    fun uniffi_bbsplus_fn_clone_keypair(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_free_keypair(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_bbsplus_fn_constructor_keypair_new(uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * The getters return the key as a raw Pointer, not a Kotlin object, so wrapping it is left to
     * the caller.
     */
    fun uniffi_bbsplus_fn_method_keypair_get_public_key(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_method_keypair_get_secret_key(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_clone_proof(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_free_proof(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Marking each buffer as ByValue makes JNA pass a copy of the struct itself instead of its
     * address, so the native side reads the buffer's fields but cannot change the caller's struct.
     */
    fun uniffi_bbsplus_fn_constructor_proof_new(`publicKey`: Pointer,
    `signature`: Pointer,
    `messages`: RustBuffer.ByValue,
    `revealedIndices`: RustBuffer.ByValue,
    `header`: RustBuffer.ByValue,
    `presentationHeader`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_method_proof_to_bytes(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The result is a Byte, not a Boolean, so the caller converts it and reads the code in
     * uniffi_out_err before using it.
     */
    fun uniffi_bbsplus_fn_method_proof_verify(`ptr`: Pointer,
    `publicKey`: Pointer,
    `messages`: RustBuffer.ByValue,
    `revealedIndices`: RustBuffer.ByValue,
    `header`: RustBuffer.ByValue,
    `presentationHeader`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun uniffi_bbsplus_fn_clone_publickey(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_free_publickey(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_bbsplus_fn_method_publickey_to_bytes(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun uniffi_bbsplus_fn_clone_secretkey(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_free_secretkey(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_bbsplus_fn_clone_signature(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_free_signature(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun uniffi_bbsplus_fn_constructor_signature_new(`keyPair`: Pointer,
    `messages`: RustBuffer.ByValue,
    `header`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_method_signature_to_bytes(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun uniffi_bbsplus_fn_method_signature_verify(`ptr`: Pointer,
    `publicKey`: Pointer,
    `messages`: RustBuffer.ByValue,
    `header`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * Each of these takes bytes in a RustBuffer.ByValue and returns a Pointer, so malformed input
     * can only be reported through uniffi_out_err.
     */
    fun uniffi_bbsplus_fn_func_proof_from_bytes(`bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_func_public_key_from_bytes(`bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbsplus_fn_func_signature_from_bytes(`bytes`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * alloc takes an Int, so no capacity above Int.MAX_VALUE can be requested.
     */
    fun ffi_bbsplus_rustbuffer_alloc(`size`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_bbsplus_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_bbsplus_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The buffer goes in by value, so any growth shows only in the returned RustBuffer; the caller
     * must continue with that value, not the argument.
     */
    fun ffi_bbsplus_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Int,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * There is one group of poll, cancel, free and complete per result type; poll, cancel and free
     * take no call status, so only complete can report an error.
     */
    fun ffi_bbsplus_rust_future_poll_u8(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_u8(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_u8(`handle`: Pointer,
    ): Unit
    /**
     * The JVM has no unsigned primitives, so unsigned and signed variants share a return type of
     * the same width: a u8 result of 200 comes back from complete_u8 as the Byte -56 and must be
     * reinterpreted by the caller.
     */
    fun ffi_bbsplus_rust_future_complete_u8(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_bbsplus_rust_future_poll_i8(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_i8(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_i8(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_i8(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_bbsplus_rust_future_poll_u16(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_u16(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_u16(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_u16(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_bbsplus_rust_future_poll_i16(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_i16(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_i16(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_i16(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_bbsplus_rust_future_poll_u32(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_u32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_u32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_u32(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_bbsplus_rust_future_poll_i32(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_i32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_i32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_i32(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_bbsplus_rust_future_poll_u64(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_u64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_u64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_u64(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_bbsplus_rust_future_poll_i64(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_i64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_i64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_i64(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_bbsplus_rust_future_poll_f32(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_f32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_f32(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_f32(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Float
    fun ffi_bbsplus_rust_future_poll_f64(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_f64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_f64(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_f64(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Double
    /**
     * The pointer variant returns an object handle, the rust_buffer variant a RustBuffer.ByValue,
     * and the void variant only fills in the status.
     */
    fun ffi_bbsplus_rust_future_poll_pointer(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_pointer(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_pointer(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_pointer(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun ffi_bbsplus_rust_future_poll_rust_buffer(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_rust_buffer(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_rust_buffer(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_rust_buffer(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_bbsplus_rust_future_poll_void(`handle`: Pointer,
    `callback`: UniffiRustFutureContinuationCallbackType,
    `callbackData`: USize,
    ): Unit
    fun ffi_bbsplus_rust_future_cancel_void(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_free_void(`handle`: Pointer,
    ): Unit
    fun ffi_bbsplus_rust_future_complete_void(`handle`: Pointer,
    uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Checksum getters take no arguments and no call status; there is one for each constructor,
     * method and top-level function declared above, and none for clone, free or the buffer and
     * future helpers.
     */
    fun uniffi_bbsplus_checksum_func_proof_from_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_func_public_key_from_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_func_signature_from_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_method_keypair_get_public_key(
    ): Short
    fun uniffi_bbsplus_checksum_method_keypair_get_secret_key(
    ): Short
    fun uniffi_bbsplus_checksum_method_proof_to_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_method_proof_verify(
    ): Short
    fun uniffi_bbsplus_checksum_method_publickey_to_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_method_signature_to_bytes(
    ): Short
    fun uniffi_bbsplus_checksum_method_signature_verify(
    ): Short
    fun uniffi_bbsplus_checksum_constructor_keypair_new(
    ): Short
    fun uniffi_bbsplus_checksum_constructor_proof_new(
    ): Short
    fun uniffi_bbsplus_checksum_constructor_signature_new(
    ): Short
    fun ffi_bbsplus_uniffi_contract_version(
    ): Int
    
}
