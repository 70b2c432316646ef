/*
 * Describes one expression token by its binding priorities, operand count and flags. This base
 * class only names itself, and only subclasses that override apply can be evaluated.
 */
package com.kwai.network.alliance

/**
 * One operator or function of an expression: its name, two binding priorities, how many operands
 * it takes (argc) and its flags (bit 1: a builtin function; bit 4: its first operand is the
 * Reference that produced it rather than the value).
 */
internal open class Token(
    val name: String,
    val leftPriority: Int,
    val rightPriority: Int,
    val argc: Int,
    val flags: Int
) {

    /**
     * Always throws here, so the shared ternary instance, a plain Token, can never be applied.
     */
    open fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
        throw IllegalStateException("$name can't be applied")
    }

    override fun toString(): String = name

    companion object {
        /** cond ? a : b, which RpnExpression resolves on its stack. */
        val ternary = Token("?:", 0, 0, 3, 0)
    }
}
