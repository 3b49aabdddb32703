package app.gen.emit

class ValueTransformerTwo : Visitor<Any> {

    override suspend fun visit(emitter: Emitter<in Any>) {
        // Nothing, whatever the emitter holds.
        return
    }

}
