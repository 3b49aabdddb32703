package app.gen.emit

class ObjectTransformer : Visitor<Any> {

    /**
     * Does nothing; the emitter is unused.
     */
    override suspend fun visit(emitter: Emitter<in Any>) {

        return
    }

}
