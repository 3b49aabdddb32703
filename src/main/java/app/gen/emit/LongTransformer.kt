package app.gen.emit

class LongTransformer : Visitor<Long> {

    override
    suspend fun visit(emitter: Emitter<in Long>) {

        // Nothing is visited, and no Long comes back.
        return
    }


}
