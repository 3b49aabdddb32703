package app.gen.emit

import core.runtime.Context2
import core.syntax.tree.Branch

class LoopTransformer : Visitor<Any> {


    /**
     * Reading this before it is set throws UninitializedPropertyAccessException; visit never
     * touches it.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Branch


    override
    fun visit(emitter: Emitter, context: Context2): Any? {

        return null
    }

}
