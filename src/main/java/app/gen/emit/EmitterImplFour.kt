/*
 * Abstract emitter base over Any?, so null is a legal value to emit.
 */
package app.gen.emit

abstract class EmitterImplFour : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
