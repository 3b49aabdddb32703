package app.gen.emit

import core.syntax.tree.Scope

class ChainTransformer : Visitor<Any> {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; visit never
     * reads it.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Scope

    override
    suspend fun visit(emitter: Emitter<in Any>) {
        return
    }

}
