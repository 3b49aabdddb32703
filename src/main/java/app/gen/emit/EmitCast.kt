/*
 * Visitor carrying a settable visitor array and CastNode, both null at start; visit always returns
 * null.
 */
package app.gen.emit

import core.ast.nodes.CastNode
import core.runtime.EmitContext

class EmitCast : Visitor {
    var visitors: Array<Visitor>? = null
    var node: CastNode? = null
    override fun visit(emitter: Emitter, context: EmitContext): Any? {
        return null
    }
}
