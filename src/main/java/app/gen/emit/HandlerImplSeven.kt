/*
 * Abstract visitor over Any?; visit must be implemented and may suspend.
 */
package app.gen.emit

abstract class HandlerImplSeven : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
