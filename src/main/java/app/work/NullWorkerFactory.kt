package app.work

/**
 * A [WorkerFactory] that resolves no class name and always returns null.
 */
object NullWorkerFactory : WorkerFactory() {
    /**
     * Returning Nothing? means every class name resolves to null, so this factory never creates a
     * worker.
     */
    override fun findWorkerClass(className: String): Nothing? = null
}
