package app.gen.emit

import runtime.core.scope.Scope

class SwitchVisitor : Visitor<Any?> {
    /**
     * Both lateinit fields must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var visitors: Array<Visitor<Any?>>
    lateinit var scope: Scope

    /**
     * Does nothing whatever the emitter, and never reads visitors or scope.
     */
    override suspend fun visit(emitter: Emitter<in Any?>) {}
}
