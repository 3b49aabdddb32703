package app.gen.emit

import core.runtime.Context2

class ThrowEmitter : Emitter {

    override
    /**
     * Returns null and never throws, whatever value is passed.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }


}
