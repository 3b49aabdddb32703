package app.gen.emit

import core.syntax.tree.Branch

class SwitchTransformer : Visitor<Any> {

    /**
     * Must be set before it is read, or access throws; visit reads neither property.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Branch


    override suspend fun visit(emitter: Emitter<in Any>) {

        return
    }

}
