/*
 * Lifts a KeyPair from a native pointer and lowers it to a cloned one.
 */
package uniffi.api

internal object FfiConverterTypeKeyPair : FfiConverterObject<KeyPair>(::KeyPair)
