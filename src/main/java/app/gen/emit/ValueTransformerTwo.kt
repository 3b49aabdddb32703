package app.gen.emit

import core.runtime.Context2

class ValueTransformerTwo : Visitor<Any> {

    override fun visit(emitter: Emitter, context: Context2): Any? {
        // Always null, whatever the emitter and context hold.
        return null
    }

}
