package app.gen.emit

import core.syntax.tree.Branch

class BranchTransformer() : Visitor<Any> {

    /**
     * Must be assigned before any read, or access throws; visit never reads it.
     */
    lateinit var visitors : Array<Visitor<*>>
    lateinit var scope : Branch

    override
    suspend fun visit(emitter: Emitter<in Any>) {
        return
    }

}
