/*
 * Implements Visitor with a visit that always returns null, whatever emitter is passed.
 */
package app.gen.emit

import core.runtime.EmitContext

class EmitCall : Visitor {
    override fun visit(emitter: Emitter, context: EmitContext): Any? {
        return null
    }
}
