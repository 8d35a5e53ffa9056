package callback

/** Answer of a list query: the list and a second value (a message or key). */
interface ListCallback<T, E> {
    fun onResult(data: T, extra: E)
}
