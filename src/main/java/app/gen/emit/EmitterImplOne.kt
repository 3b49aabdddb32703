/*
 * Abstract emitter typed Any?; emit is suspending and left to subclasses.
 */
package app.gen.emit

abstract class EmitterImplOne : Emitter<Any?> {
    abstract override suspend fun emit(value: Any?)
}
