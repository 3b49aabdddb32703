/*
 * Abstract emitter over nullable Any; subclasses must implement the suspending emit.
 */
package app.gen.emit

abstract class EmitterImplFive : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
