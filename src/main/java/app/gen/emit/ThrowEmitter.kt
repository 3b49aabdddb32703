/*
 * Both emit overloads, suspending and context-taking, ignore their arguments and return null.
 */
package app.gen.emit

import core.runtime.Context2

class ThrowEmitter : Emitter {
    override suspend fun emit(t: Any?) = null

    override
    fun emit(value:Any?, context: Context2): Any? {
        return null
    }


}
