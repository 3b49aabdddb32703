/*
 * Abstract visitor typed Any?, leaving the suspending visit to subclasses.
 */
package app.gen.emit

abstract class HandlerImplThree : Visitor<Any?> {
    abstract override suspend fun visit(emitter: Emitter<in Any?>)
}
