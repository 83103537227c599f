/*
 * Binds the native cryptosuite library through JNA and exposes each of its exported functions as a
 * method of one interface. Callers reach the native code through the lazily loaded INSTANCE, which
 * runs the contract-version and checksum checks on first access. Constructors return Pointer
 * object handles, which are then passed to the matching clone, method and free functions, while
 * serialized data crosses as RustBuffer values. Fallible calls take a UniffiRustCallStatus for the
 * native side to fill in. Async results go through per-type rust_future poll, complete, cancel and
 * free families.
 */
package uniffi.cryptosuite

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import uniffi.api.ForeignBytes
import uniffi.api.UniffiRustFutureContinuationCallbackType
import uniffi.api.USize
import uniffi.api.UniffiCleaner
import uniffi.api.findLibraryName

/**
 * JNA binds each method to the native symbol with the same name, so renaming a method breaks its
 * binding, and parameter order and types must match the native signature.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers share one load; if
         * loading or a check throws, that caller gets the exception and the next access tries
         * again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            Native
                .load<UniffiLib>(findLibraryName(componentName = "cryptosuite"), UniffiLib::class.java)
                .also { lib: UniffiLib ->
                    uniffiCheckContractApiVersion(lib)
                    // Both checks run inside also, before the lazy value is stored, so a library
                    // that fails them is never handed out as INSTANCE.
                    uniffiCheckApiChecksums(lib)
                }
        }

        /**
         * Kept apart from INSTANCE, so reading CLEANER does not load the native library.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * Clone returns another Pointer handle and free releases one; the status is a Structure, which
     * JNA passes by reference, so the native side can write code and error_buf back.
     */
    fun uniffi_bbscryptosuite_fn_clone_bbscryptosuite(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbscryptosuite_fn_free_bbscryptosuite(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * keyPair is an object handle, not a serialized buffer.
     */
    fun uniffi_bbscryptosuite_fn_constructor_bbscryptosuite_new(
        `keyPair`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * Documents, pointers and headers are passed as RustBuffer values by value, and the result
     * also comes back as a RustBuffer that callers must decode.
     */
    fun uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_derived_proof(
        `ptr`: Pointer,
        `securedDataDocument`: RustBuffer.ByValue,
        `baseProof`: RustBuffer.ByValue,
        `selectivePointers`: RustBuffer.ByValue,
        `presentationHeader`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Unlike add_derived_proof, proofOptions is an object handle, such as the one the
     * cryptosuiteoptions constructor returns.
     */
    fun uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_proof(
        `ptr`: Pointer,
        `unsecuredDataDocument`: RustBuffer.ByValue,
        `proofOptions`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * publicKey is likewise an object handle, while the document and header are buffers.
     */
    fun uniffi_bbscryptosuite_fn_method_bbscryptosuite_verify_proof(
        `ptr`: Pointer,
        `securedDocument`: RustBuffer.ByValue,
        `presentationHeader`: RustBuffer.ByValue,
        `publicKey`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Same clone and free pair for the options type as for the suite type.
     */
    fun uniffi_bbscryptosuite_fn_clone_cryptosuiteoptions(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_bbscryptosuite_fn_free_cryptosuiteoptions(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * All three arguments are serialized RustBuffers, and failure is reported through
     * uniffi_out_err.
     */
    fun uniffi_bbscryptosuite_fn_constructor_cryptosuiteoptions_new(
        `mandatoryPointers`: RustBuffer.ByValue,
        `cryptoSuite`: RustBuffer.ByValue,
        `verificationMethod`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * alloc takes its size as an Int, and from_bytes builds a RustBuffer from a ForeignBytes
     * value.
     */
    fun ffi_bbscryptosuite_rustbuffer_alloc(
        `size`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_bbscryptosuite_rustbuffer_from_bytes(
        `bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * buf is passed by value, so the Kotlin struct is left unchanged and still holds the released
     * buffer's fields.
     */
    fun ffi_bbscryptosuite_rustbuffer_free(
        `buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * buf is passed by value, so the caller's struct is not updated, and only the returned buffer
     * reflects the reservation.
     */
    fun ffi_bbscryptosuite_rustbuffer_reserve(
        `buf`: RustBuffer.ByValue,
        `additional`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each result type has four entry points. Poll hands the native side a callback plus an opaque
     * callbackData value, complete takes a status and returns the typed value, and cancel and free
     * take only the handle. Families differ only in complete's return type, and signed and
     * unsigned variants share a Kotlin type.
     */
    fun ffi_bbscryptosuite_rust_future_poll_u8(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_u8(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_u8(
        `handle`: Pointer,
    ): Unit
    /**
     * The Byte is signed in Kotlin, so an unsigned 200 arrives as -56 and the caller must convert
     * it back.
     */
    fun ffi_bbscryptosuite_rust_future_complete_u8(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_bbscryptosuite_rust_future_poll_i8(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_i8(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_i8(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_i8(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_bbscryptosuite_rust_future_poll_u16(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_u16(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_u16(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_u16(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_bbscryptosuite_rust_future_poll_i16(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_i16(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_i16(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_i16(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_bbscryptosuite_rust_future_poll_u32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_u32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_u32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_u32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_bbscryptosuite_rust_future_poll_i32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_i32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_i32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_i32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_bbscryptosuite_rust_future_poll_u64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_u64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_u64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_u64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_bbscryptosuite_rust_future_poll_i64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_i64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_i64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_i64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_bbscryptosuite_rust_future_poll_f32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_f32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_f32(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_f32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    fun ffi_bbscryptosuite_rust_future_poll_f64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_f64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_f64(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_complete_f64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    fun ffi_bbscryptosuite_rust_future_poll_pointer(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_pointer(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_pointer(
        `handle`: Pointer,
    ): Unit
    /**
     * complete returns an object handle for futures whose result is such a handle.
     */
    fun ffi_bbscryptosuite_rust_future_complete_pointer(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun ffi_bbscryptosuite_rust_future_poll_rust_buffer(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_rust_buffer(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_rust_buffer(
        `handle`: Pointer,
    ): Unit
    /**
     * complete returns a RustBuffer for serialized results.
     */
    fun ffi_bbscryptosuite_rust_future_complete_rust_buffer(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_bbscryptosuite_rust_future_poll_void(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_cancel_void(
        `handle`: Pointer,
    ): Unit
    fun ffi_bbscryptosuite_rust_future_free_void(
        `handle`: Pointer,
    ): Unit
    /**
     * complete returns nothing but still takes a status, so failures are reported.
     */
    fun ffi_bbscryptosuite_rust_future_complete_void(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Checksum functions take no status argument and no object handle, and each returns a Short.
     */
    fun uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_derived_proof(
    ): Short
    fun uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_proof(
    ): Short
    fun uniffi_bbscryptosuite_checksum_method_bbscryptosuite_verify_proof(
    ): Short
    fun uniffi_bbscryptosuite_checksum_constructor_bbscryptosuite_new(
    ): Short
    fun uniffi_bbscryptosuite_checksum_constructor_cryptosuiteoptions_new(
    ): Short
    /**
     * Returns the contract version as an Int, also without a status argument.
     */
    fun ffi_bbscryptosuite_uniffi_contract_version(
    ): Int
}
