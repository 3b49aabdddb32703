package app.gen.emit

import core.runtime.Context2

class ReturnTransformer : Visitor<Any> {

    /**
     * Always null, so a caller cannot tell a null return value from no result.
     */
    override fun visit(emitter : Emitter, context: Context2) : Any? {

        return null
    }

}
