package app.gen.emit

class LongVisitor : Visitor<Long> {
    /**
     * Does nothing with the emitter and gives no Long back.
     */
    override suspend fun visit(emitter: Emitter<in Long>) {}
}
