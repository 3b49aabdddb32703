package app.gen.emit

import core.runtime.Context2

class ObjectTransformer : Visitor<Any> {

    /**
     * Always null; the emitter and context are unused.
     */
    override fun visit(emitter: Emitter, context: Context2): Any? {

        return null
    }

}
