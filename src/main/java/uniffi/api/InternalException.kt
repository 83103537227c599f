/*
 * Exception type carrying only a message, for internal failures.
 */
package uniffi.api

internal class InternalException(message: String) : Exception(message)
