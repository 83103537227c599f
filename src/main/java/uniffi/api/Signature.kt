/*
 * Wraps a native BBS signature, made either from a pointer or by signing messages with a key pair.
 * verify and toBytes each lend the native side a cloned pointer through callWithPointer, and their
 * results come back through the Boolean and byte array converters. A cleaner registered at
 * construction frees the held pointer once the wrapper becomes unreachable.
 */
package uniffi.api

import com.sun.jna.Pointer

/**
 * A BBS signature over a list of messages.
 */
public open class Signature: FFIObject {
    public constructor(pointer: Pointer) : super(pointer)

    /**
     * With NoPointer the pointer is null, and the cleanup action skips the free.
     */
    public constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * Signs messages with the key pair's secret key; a null header signs an empty one.
     */
    public constructor(`keyPair`: KeyPair, `messages`: List<String>, `header`: String?) :
        this((uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_constructor_signature_new(
        FfiConverterTypeKeyPair.lower(`keyPair`),FfiConverterSequenceString.lower(`messages`),FfiConverterOptionalString.lower(`header`),_status)
})
    )

    // Frees the Rust object behind this wrapper when cleaned.
    override protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?): Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbsplus_fn_free_signature(ptr, status)
                }
            }
        }
    }

    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_clone_signature(pointer!!, _status)
}
    }

    /**
     * signatureFromBytes turns these bytes back into a signature that verifies the same messages
     * and header.
     */
    fun `toBytes`(): ByteArray {
            return FfiConverterByteArray.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_signature_to_bytes(it, _status)
}
    }
    )
    }

    /**
     * Returns true only if the key, the messages in order and the header all match the signing. A
     * null header differs from a non-null one, as SignatureTest shows.
     */
    fun `verify`(`publicKey`: PublicKey, `messages`: List<String>, `header`: String?): Boolean {
            return FfiConverterBoolean.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_signature_verify(it, 
        FfiConverterTypePublicKey.lower(`publicKey`),FfiConverterSequenceString.lower(`messages`),FfiConverterOptionalString.lower(`header`),_status)
}
    }
    )
    }

    companion object
}
