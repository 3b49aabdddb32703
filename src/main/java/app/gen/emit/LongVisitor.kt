package app.gen.emit

class LongVisitor : Visitor<Long> {
    /**
     * Returns null, not a Long, for every emitter passed in.
     */
    override suspend fun visit(emitter: Emitter) = null
}
