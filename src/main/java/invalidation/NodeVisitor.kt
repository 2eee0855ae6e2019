/*
 * Sealed contract for matching an ActionHolder key and building a result for it.
 */
package invalidation

sealed class NodeVisitor {
    abstract fun matches(key: ActionHolder): Boolean
    abstract fun createResult(key: ActionHolder): Any?
}
