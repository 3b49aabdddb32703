/*
 * Visitor carrying a settable visitor array and LoopNode, both null at start; visit always returns
 * null.
 */
package app.gen.emit

import core.ast.nodes.LoopNode
import core.runtime.EmitContext

class EmitLoop : Visitor {
    var visitors: Array<Visitor>? = null
    var node: LoopNode? = null
    override fun visit(emitter: Emitter, context: EmitContext): Any? {
        return null
    }
}
