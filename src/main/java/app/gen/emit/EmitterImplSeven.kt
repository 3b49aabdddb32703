/*
 * Abstract emitter over Any?; concrete subclasses supply the suspending emit body.
 */
package app.gen.emit

abstract class EmitterImplSeven : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
