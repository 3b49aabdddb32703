package app.gen.emit

import core.runtime.Context2

class ImageListAdapter : Visitor<Unit> {

    override fun visit(emitter: Emitter, context: Context2): Unit? {

        // Always null, never Unit, so callers must handle a null result.
        return null
    }


}
