/*
 * Lifts CryptoSuiteOptions from a native pointer and lowers it to a cloned reference.
 */
package uniffi.cryptosuite

import uniffi.api.FfiConverterObject

internal object FfiConverterTypeCryptoSuiteOptions : FfiConverterObject<CryptoSuiteOptions>(::CryptoSuiteOptions)
