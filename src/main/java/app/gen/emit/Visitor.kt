/*
 * Generic suspending visitor that hands its T values to a caller-supplied emitter.
 */
package app.gen.emit

interface Visitor<T> {
    /**
     * The in-projection lets a Visitor<Int> take an Emitter<Number>, since that accepts Int.
     */
    suspend fun visit(emitter: Emitter<in T>)
}
