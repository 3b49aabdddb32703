package app.gen.emit

import core.syntax.tree.Scope

class TryTransformer : Visitor<Any> {

    /**
     * Unassigned reads throw UninitializedPropertyAccessException; visit never reads this or
     * scope.
     */
    lateinit var visitors : Array<Visitor<*>>

    lateinit var scope : Scope


    override suspend fun visit(emitter: Emitter<in Any>) {

        return
    }

}
