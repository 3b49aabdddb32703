package app.gen.emit

import core.runtime.Context2

class ValueEmitter() : Emitter {

    override
    /**
     * Ignores the value and context and always returns null, even for non-null input.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }


}
