package app.gen.emit

import core.runtime.Context2
import core.syntax.tree.Branch

class SwitchTransformer : Visitor<Any> {

    /**
     * Must be set before it is read, or access throws; visit reads neither property.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Branch


    override fun visit(emitter: Emitter, context: Context2): Any? {

        return null
    }

}
