/*
 * Visitor carrying a settable visitor array and FieldNode, both null at start; visit always
 * returns null.
 */
package app.gen.emit

import core.ast.nodes.FieldNode
import core.runtime.EmitContext

class EmitField : Visitor {
    var visitors: Array<Visitor>? = null
    var node: FieldNode? = null
    override fun visit(emitter: Emitter, context: EmitContext): Any? {
        return null
    }
}
