package network.state

/**
 * SingletonHolder is a class that can be simply inherited to turn any object into a singleton.
 */
open class SingletonHolder<T, in A>(
    creator: (A) -> T,
    private val onRelease: ((T) -> Unit)? = null,
    private val argPredicate: (argOne: A?, argTwo: A?) -> Boolean = ::isChanged,
) {

    @Volatile
    private var instance: T? = null

    @Volatile
    private var lastArgument: A? = null

    // Kept so that [clear] can restore the creator after an instance was released.
    private var initialCreator: (A) -> T = creator

    private var creator: ((A) -> T)? = creator

    /**
     * Gets and returns underlying object of type [T] that is retrieved from [creator].
     * The existing instance is released and recreated with [arg] first when the function
     * that is assigned to [argPredicate] param in the constructor returns true for the
     * previous argument and [arg]; otherwise this behaves like [getOrCreate].
     */
    fun refresh(arg: A): T {
        // A first call always skips clearing, because isChanged returns false when the previous
        // argument is null.
        if (argPredicate(lastArgument, arg)) {
            clear()
        }
        return getOrCreate(arg)
    }

    val getInstance: T?
        get() = instance

    /**
     * Gets lazily and returns underlying object of type [T] that is retrieved from [creator].
     *
     * A second call to this function for a second time, returns previously created object.
     */
    fun getOrCreate(arg: A): T = instance ?: synchronized(this) {
        // The second null check inside the lock stops two threads that both missed the instance
        // from each running the creator.
        instance ?: creator!!(arg).also {
            instance = it
            lastArgument = arg
            // Dropping the creator after the first build means a second build needs clear to
            // restore it first.
            creator = null
        }
    }

    fun clear() {
        onRelease?.let {
            // onRelease runs on the old instance before the reference is dropped, and only when an
            // instance exists.
            instance?.let { item -> onRelease(item) }
        }
        instance = null
        creator = initialCreator
    }

    private companion object {
        fun isChanged(argOne: Any?, argTwo: Any?): Boolean {
            // Arguments are compared with equals, so an equal but distinct argument does not
            // trigger recreation.
            return argOne != null && argOne != argTwo
        }
    }
}
