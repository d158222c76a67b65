package extensions

/**
 * Runs block with the value when there is one, and gives its result; null otherwise.
 */
inline fun <T : Any, R> ifNotNull(value: T?, block: (T) -> R): R? {
    return if (value != null) block(value) else null
}
