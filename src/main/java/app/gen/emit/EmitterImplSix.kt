/*
 * Abstract emitter over non-null Any, unlike its siblings, so emit never receives null.
 */
package app.gen.emit

abstract class EmitterImplSix : Emitter<Any> {
    abstract override suspend fun emit(value: Any)
}
