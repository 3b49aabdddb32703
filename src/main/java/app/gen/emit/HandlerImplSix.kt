/*
 * Abstract Int visitor; visit accepts an Emitter<Int>, Emitter<Number> or Emitter<Any?>.
 */
package app.gen.emit

abstract class HandlerImplSix : Visitor<Int> {
    abstract override suspend fun visit(emitter: Emitter<in Int>)
}
