/*
 * Lifts a SecretKey from a native pointer and lowers it to a cloned one.
 */
package uniffi.api

internal object FfiConverterTypeSecretKey : FfiConverterObject<SecretKey>(::SecretKey)
