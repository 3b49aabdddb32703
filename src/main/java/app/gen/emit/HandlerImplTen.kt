/*
 * Abstract visitor over Any?; concrete subclasses supply the suspending visit body.
 */
package app.gen.emit

abstract class HandlerImplTen : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
