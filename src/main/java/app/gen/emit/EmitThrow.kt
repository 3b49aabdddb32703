/*
 * Implements Emitter with an emit that returns null, never throwing, for any node.
 */
package app.gen.emit

import core.runtime.EmitContext

class EmitThrow : Emitter {
    override fun emit(node: Any?, context: EmitContext): Any? {
        return null
    }
}
