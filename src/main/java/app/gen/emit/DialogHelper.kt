/*
 * Abstract visitor fixed to Int; its visit accepts any emitter typed Int or a supertype.
 */
package app.gen.emit

abstract class DialogHelper : Visitor<Int> {
    abstract override suspend fun visit(emitter: Emitter<in Int>)
}
