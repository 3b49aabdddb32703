/*
 * Emit accepts any value and discards it, returning Unit rather than null.
 */
package app.gen.emit

class TypeEmitter: Emitter {
    override suspend fun emit(t: Any?) {

    }
}
