package app.gen.emit

import core.runtime.Context2

class BranchEmitter() : Emitter {

    override
    /**
     * Always null, whatever value is passed, null included.
     */
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }

}
