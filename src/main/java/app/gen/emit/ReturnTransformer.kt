package app.gen.emit

class ReturnTransformer : Visitor<Any> {

    /**
     * Does nothing with the emitter and gives no result.
     */
    override suspend fun visit(emitter: Emitter<in Any>) {

        return
    }

}
