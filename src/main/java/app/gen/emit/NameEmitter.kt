/*
 * Emit discards the passed value and hands back null each time.
 */
package app.gen.emit

class NameEmitter : Emitter {
    override suspend fun emit(t: Any?) = null
}
