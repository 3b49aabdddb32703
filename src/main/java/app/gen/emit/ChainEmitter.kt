package app.gen.emit

import core.runtime.Context2

class ChainEmitter : Emitter {

    override
    /**
     * Always returns null and never reads the value or context.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }


}
