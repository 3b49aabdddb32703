package app.gen.emit

import core.runtime.Context2
import core.syntax.tree.Scope

class TryTransformer : Visitor<Any> {

    /**
     * Unassigned reads throw UninitializedPropertyAccessException; visit never reads this or
     * scope.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Scope


    override fun visit(emitter: Emitter, context: Context2): Any? {

        return null
    }

}
