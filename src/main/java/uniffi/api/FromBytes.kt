package uniffi.api

/**
 * Restores a proof from the bytes of Proof.toBytes.
 */
fun `proofFromBytes`(`bytes`: ByteArray): Proof {
    // The pointer constructor takes the returned reference, as an object converter's lift would.
    return Proof(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_func_proof_from_bytes(FfiConverterByteArray.lower(`bytes`), _status)
})
}

/**
 * Restores a public key from its 96 compressed bytes; other bytes throw InternalException.
 */
fun `publicKeyFromBytes`(`bytes`: ByteArray): PublicKey {
    return FfiConverterTypePublicKey.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_func_public_key_from_bytes(FfiConverterByteArray.lower(`bytes`), _status)
})
}

/**
 * Restores a signature from the bytes of Signature.toBytes.
 */
fun `signatureFromBytes`(`bytes`: ByteArray): Signature {
    // A failed native call throws from uniffiRustCall, so a Signature is returned only on success.
    return FfiConverterTypeSignature.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_func_signature_from_bytes(FfiConverterByteArray.lower(`bytes`), _status)
})
}
