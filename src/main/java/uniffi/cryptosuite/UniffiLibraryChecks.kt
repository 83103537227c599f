/*
 * Checks that the loaded cryptosuite library matches this binding, reusing the api package's
 * contract-version and checksum comparisons.
 */
package uniffi.cryptosuite

import uniffi.api.checkChecksums
import uniffi.api.checkContractVersion

internal fun uniffiCheckContractApiVersion(lib: UniffiLib) =
    checkContractVersion(lib.ffi_bbscryptosuite_uniffi_contract_version())

/**
 * Each reported checksum is compared with its expected one, and the first mismatch throws a
 * RuntimeException naming its position in this list.
 */
internal fun uniffiCheckApiChecksums(lib: UniffiLib) = checkChecksums(
    listOf(
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_derived_proof() to 5101,
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_proof() to 5102,
        lib.uniffi_bbscryptosuite_checksum_method_bbscryptosuite_verify_proof() to 5103,
        lib.uniffi_bbscryptosuite_checksum_constructor_bbscryptosuite_new() to 5104,
        lib.uniffi_bbscryptosuite_checksum_constructor_cryptosuiteoptions_new() to 5105,
    ),
)
