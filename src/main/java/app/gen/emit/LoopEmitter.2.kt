package app.gen.emit

import core.runtime.Context2

class LoopEmitter : Emitter {

    override
    /**
     * Always returns null; the value and context are ignored.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }

}
