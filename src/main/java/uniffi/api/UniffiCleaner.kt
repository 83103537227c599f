package uniffi.api

/**
 * Runs a clean-up task once its value is unreachable, or earlier when clean() is called.
 */
public interface UniffiCleaner {
    public interface Cleanable {
        fun clean()
    }

    /**
     * The task must not reference value, or value never becomes unreachable.
     */
    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}

// Each package's UniffiLib takes its own cleaner; this package's is the JDK's.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner = JavaLangRefCleaner()
