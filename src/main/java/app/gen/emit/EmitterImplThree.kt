/*
 * Abstract emitter over Any?; the suspending emit must be implemented by subclasses.
 */
package app.gen.emit

abstract class EmitterImplThree : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
