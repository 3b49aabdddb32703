/*
 * Implements Emitter with an emit that returns null for any node and context.
 */
package app.gen.emit

import core.runtime.EmitContext

class EmitBlock : Emitter {
    override fun emit(node: Any?, context: EmitContext): Any? {
        return null
    }
}
