/*
 * Adapts a JDK Cleaner handle to the UniffiCleaner.Cleanable interface.
 */
package uniffi.api

import java.lang.ref.Cleaner

internal class JavaLangRefCleanable(
    val cleanable: Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
