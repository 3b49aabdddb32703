/*
 * Abstract visitor over Any?; since nothing is a supertype of Any?, visit only accepts an
 * Emitter<Any?>.
 */
package app.gen.emit

abstract class HandlerImplEight : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
