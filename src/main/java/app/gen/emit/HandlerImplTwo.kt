/*
 * Abstract Any? visitor; its suspending visit is implemented by subclasses.
 */
package app.gen.emit

abstract class HandlerImplTwo : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
