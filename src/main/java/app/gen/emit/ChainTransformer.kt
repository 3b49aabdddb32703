package app.gen.emit

import core.runtime.Context2
import core.syntax.tree.Scope

class ChainTransformer : Visitor<Any> {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; visit never
     * reads it.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Scope

    override
    fun visit(emitter: Emitter, context: Context2): Any? {
        return null
    }

}
