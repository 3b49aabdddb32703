/*
 * Abstract visitor typed Any?; subclasses implement the suspending visit over such emitters.
 */
package app.gen.emit

abstract class HandlerImplEleven : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
