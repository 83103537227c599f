package uniffi.cryptosuite

import com.sun.jna.internal.Cleaner
import uniffi.api.UniffiCleaner

// This package's UniffiLib takes the JNA cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner = UniffiJnaCleaner()

// JNA-backed implementation of UniffiCleaner
private class UniffiJnaCleaner : UniffiCleaner {
    /**
     * One JNA cleaner is shared by every registration rather than each instance starting its own.
     */
    private val cleaner = Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
