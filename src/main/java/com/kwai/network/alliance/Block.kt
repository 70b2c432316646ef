package com.kwai.network.alliance

/**
 * An expression kept unevaluated on the stack, run only when while, if or eval evaluates it.
 */
internal class Block(private val expression: Evalable) : Evalable {
    override fun evaluate(context: EvalContext?, extra: Any?): Any? = expression.evaluate(context, extra)
}
