package app.gen.emit

import core.runtime.Context2

class ReturnEmitter : Emitter {

    override
    /**
     * Always null, even when the value is non-null.
     */
    fun emit(value : Any?, context: Context2): Any? {
       return null
    }
}
