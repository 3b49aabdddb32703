package app.gen.emit

class ImageListAdapter : Visitor<Unit> {

    override suspend fun visit(emitter: Emitter<in Unit>) {

        // Nothing is visited.
        return
    }


}
