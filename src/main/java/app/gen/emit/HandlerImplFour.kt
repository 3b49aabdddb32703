/*
 * Abstract visitor over Any?; visit receives an emitter that must accept nullable values.
 */
package app.gen.emit

abstract class HandlerImplFour : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
