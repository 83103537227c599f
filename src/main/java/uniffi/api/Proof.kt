/*
 * Wraps a native proof object held by pointer. The six-argument constructor lowers its public key,
 * signature, message strings, revealed indices and two optional headers into native form, and the
 * library builds the proof from them. verify lowers the same kinds of input, without a signature,
 * and lifts the native Boolean result. toBytes lifts the proof's native byte serialization. A
 * cleanup action registered with UniffiLib.CLEANER frees the native object when cleaned.
 */
package uniffi.api

import com.sun.jna.Pointer

/**
 * 
 * @suppress
 */
public open class Proof: FFIObject, ProofInterface {
    /**
     * 
     * @suppress
     */
    public constructor(pointer: Pointer) : super(pointer)

    /**
     * 
     * @suppress
     */
    public constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * Each argument goes through its own converter, in the order the native constructor takes
     * them. header and presentationHeader may be null and pass through the optional-string
     * converter.
     */
    public constructor(`publicKey`: PublicKey, `signature`: Signature, `messages`: List<String>, `revealedIndices`: List<UInt>, `header`: String?, `presentationHeader`: String?) :
        this((uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_constructor_proof_new(
        FfiConverterTypePublicKey.lower(`publicKey`),FfiConverterTypeSignature.lower(`signature`),FfiConverterSequenceString.lower(`messages`),FfiConverterSequenceUInt.lower(`revealedIndices`),FfiConverterOptionalString.lower(`header`),FfiConverterOptionalString.lower(`presentationHeader`),_status)
})
    )

    // Frees the Rust object behind this wrapper when cleaned.
    override protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))


    /**
     * Holds only the pointer, not the Proof, so registration does not keep the wrapper reachable.
     * A null pointer skips the native free.
     */
    private class UniffiCleanAction(private val pointer: Pointer?): Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbsplus_fn_free_proof(ptr, status)
                }
            }
        }
    }

    /**
     * Gets a new native handle to the same proof. Throws if pointer is null.
     */
    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_clone_proof(pointer!!, _status)
}
    }

    
    /**
     * The native byte result is lifted into a Kotlin ByteArray.
     */
    override fun `toBytes`(): ByteArray {
            return FfiConverterByteArray.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_proof_to_bytes(it, _status)
}
    }
    )
    }
    
    /**
     * revealedIndices cross as unsigned 32-bit values through FfiConverterSequenceUInt. The inputs
     * are lowered in the same order as in the constructor, without the signature.
     */
    override fun `verify`(`publicKey`: PublicKey, `messages`: List<String>, `revealedIndices`: List<UInt>, `header`: String?, `presentationHeader`: String?): Boolean {
            return FfiConverterBoolean.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_proof_verify(it, 
        FfiConverterTypePublicKey.lower(`publicKey`),FfiConverterSequenceString.lower(`messages`),FfiConverterSequenceUInt.lower(`revealedIndices`),FfiConverterOptionalString.lower(`header`),FfiConverterOptionalString.lower(`presentationHeader`),_status)
}
    }
    )
    }
    
    
    
    companion object
    
}
