package app.gen.emit

class ArrayVisitor : Visitor<Any?> {
    /**
     * Returns null for every emitter, so callers must accept null.
     */
    override suspend fun visit(emitter: Emitter) = null
}
