package app.gen.emit

class NameVisitor : Visitor<Any?> {
    /**
     * Does nothing with the emitter and gives no result.
     */
    override suspend fun visit(emitter: Emitter<in Any?>) {}
}
