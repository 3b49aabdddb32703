/*
 * Abstract emitter base accepting nullable values; emit stays abstract and suspending.
 */
package app.gen.emit

abstract class EmitterImplTwo : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
