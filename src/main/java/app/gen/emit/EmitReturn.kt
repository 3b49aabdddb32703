/*
 * Implements Emitter with an emit that returns null for any node, null included.
 */
package app.gen.emit

import core.runtime.EmitContext

class EmitReturn : Emitter {
    override fun emit(node: Any?, context: EmitContext): Any? {
        return null
    }
}
