package uniffi.cryptosuite

import uniffi.api.UNIFFI_CONTRACT_VERSION

internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    val libraryVersion = lib.ffi_bbscryptosuite_uniffi_contract_version()
    if (libraryVersion != UNIFFI_CONTRACT_VERSION) {
        throw RuntimeException("Native library has FFI contract version $libraryVersion, expected $UNIFFI_CONTRACT_VERSION")
    }
}

internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    val checksums = listOf(
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_derived_proof() to 5101,
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_proof() to 5102,
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_verify_proof() to 5103,
        lib.uniffi_bbscryptosuite_checksum_constructor_bbscryptosuite_new() to 5104,
        lib.uniffi_bbscryptosuite_checksum_constructor_cryptosuiteoptions_new() to 5105,
    )
    checksums.forEachIndexed { index, (actual, expected) ->
        if (actual != expected.toShort()) {
            throw RuntimeException("Native library API checksum $index is $actual, expected $expected")
        }
    }
}
