/*
 * Abstract visitor typed Any?; subclasses must implement the suspending visit.
 */
package app.gen.emit

abstract class HandlerImplNine : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
