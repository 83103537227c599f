package uniffi.api

/**
 * The library file for a component: the system property
 * uniffi.component.<componentName>.libraryOverride (a name or a path), else the component's name.
 */
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName

// The FFI contract version this binding was written for.
internal const val UNIFFI_CONTRACT_VERSION = 24

/**
 * A mismatch throws at once rather than letting calls misread the argument layout.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) =
    checkContractVersion(lib.ffi_bbsplus_uniffi_contract_version())

/**
 * Shared with the cryptosuite package, whose library must report the same version.
 */
internal fun checkContractVersion(libraryVersion: Int) {
    if (libraryVersion != UNIFFI_CONTRACT_VERSION) {
        throw RuntimeException("Native library has FFI contract version $libraryVersion, expected $UNIFFI_CONTRACT_VERSION")
    }
}

/**
 * One entry for each exported function, constructor and method; any mismatch throws.
 */
internal fun uniffiCheckApiChecksums(lib: UniffiLib) = checkChecksums(
    listOf(
        lib.uniffi_bbsplus_checksum_func_proof_from_bytes() to 4101,
        lib.uniffi_bbsplus_checksum_func_public_key_from_bytes() to 4102,
        lib.uniffi_bbsplus_checksum_func_signature_from_bytes() to 4103,
        lib.uniffi_bbsplus_checksum_method_keypair_get_public_key() to 4104,
        lib.uniffi_bbsplus_checksum_method_keypair_get_secret_key() to 4105,
        lib.uniffi_bbsplus_checksum_method_proof_to_bytes() to 4106,
        lib.uniffi_bbsplus_checksum_method_proof_verify() to 4107,
        lib.uniffi_bbsplus_checksum_method_publickey_to_bytes() to 4108,
        lib.uniffi_bbsplus_checksum_method_signature_to_bytes() to 4109,
        lib.uniffi_bbsplus_checksum_method_signature_verify() to 4110,
        lib.uniffi_bbsplus_checksum_constructor_keypair_new() to 4111,
        lib.uniffi_bbsplus_checksum_constructor_proof_new() to 4112,
        lib.uniffi_bbsplus_checksum_constructor_signature_new() to 4113,
    ),
)

// Each pair is the checksum the library reports and the one this binding expects.
internal fun checkChecksums(checksums: List<Pair<Short, Int>>) {
    // The expected value is narrowed to Short for the comparison; the index in the message is the
    // list position, counting from 0.
    checksums.forEachIndexed { index, (actual, expected) ->
        if (actual != expected.toShort()) {
            throw RuntimeException("Native library API checksum $index is $actual, expected $expected")
        }
    }
}
