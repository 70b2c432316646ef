package com.kwai.network.alliance

/**
 * Something that gives a value when evaluated against a context; extra tells who asked.
 */
internal interface Evalable {
    fun evaluate(context: EvalContext?, extra: Any?): Any?
}
