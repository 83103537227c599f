package uniffi.cryptosuite

import com.sun.jna.internal.Cleaner
import uniffi.api.UniffiCleaner

/**
 * Delegates to a JNA cleanable, which runs its task at most once.
 */
internal class UniffiJnaCleanable(private val cleanable: Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    /**
     * Repeat calls do nothing once the task has run.
     */
    override fun clean() = cleanable.clean()
}
