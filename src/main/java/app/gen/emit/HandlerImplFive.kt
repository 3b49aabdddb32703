/*
 * Abstract Any? visitor whose suspending visit is left to concrete subclasses.
 */
package app.gen.emit

abstract class HandlerImplFive : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
