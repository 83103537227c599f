/*
 * Lifts a PublicKey from a native pointer and lowers it to a cloned one.
 */
package uniffi.api

internal object FfiConverterTypePublicKey : FfiConverterObject<PublicKey>(::PublicKey)
