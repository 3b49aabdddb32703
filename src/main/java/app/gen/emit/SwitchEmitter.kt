package app.gen.emit

import core.runtime.Context2

class SwitchEmitter : Emitter {

    override
    /**
     * Always null for any value and context.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }

}
