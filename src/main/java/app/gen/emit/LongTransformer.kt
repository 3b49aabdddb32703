package app.gen.emit

import core.runtime.Context2

class LongTransformer : Visitor<Long> {

    override
    fun visit(emitter : Emitter, context: Context2) : Long? {

        // Always null, never a Long, so callers cannot unbox without a null check.
        return null
    }


}
