/*
 * Implements Visitor with a visit that always returns null, ignoring emitter and context.
 */
package app.gen.emit

import core.runtime.EmitContext

class EmitArray : Visitor {
    override fun visit(emitter: Emitter, context: EmitContext): Any? {
        return null
    }
}
