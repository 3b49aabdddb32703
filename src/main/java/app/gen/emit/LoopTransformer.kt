package app.gen.emit

import core.syntax.tree.Branch

class LoopTransformer : Visitor<Any> {


    /**
     * Reading this before it is set throws UninitializedPropertyAccessException; visit never
     * touches it.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Branch


    override
    suspend fun visit(emitter: Emitter<in Any>) {

        return
    }

}
