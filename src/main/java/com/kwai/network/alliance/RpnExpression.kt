/*
 * Evaluates a token list in reverse Polish order on an array stack: literals are pushed as they
 * are, References are resolved and pushed, and each Token pops its argc operands and pushes one
 * result. Because every token pushes at most one value, a stack the size of the token list is
 * enough. The first successful evaluation also records which Reference filled each stack slot, and
 * later evaluations reuse that record for functions flagged to receive the reference instead of
 * its value. A valid list leaves exactly one value, which is the result.
 */
package com.kwai.network.alliance

internal class RpnExpression(list: ArrayList<Any?>, orig: String) : Evalable {
    private val source: String = orig
    private val tokens: Array<Any?> = list.toTypedArray()
    /**
     * Indexed by stack slot, not token position; stays null until an evaluation finishes.
     */
    private var cachedRefs: Array<Reference?>? = null

    override fun evaluate(context: EvalContext?, extra: Any?): Any? {
        var refs: Array<Reference?>
        var top = 0
        val stack = arrayOfNulls<Any?>(tokens.size)
        val saveRef: Boolean
        if (cachedRefs == null) {
            refs = arrayOfNulls(tokens.size)
            saveRef = true
        } else {
            refs = cachedRefs!!
            saveRef = false
        }
        tokens.forEachIndexed { index, v ->
            when (v) {
                is Token -> {
                    val v1: Any?
                    val v0: Any?
                    if (top < v.argc) {
                        throw IllegalArgumentException("arg error $v: $source")
                    }
                    when (v.argc) {
                        0 -> {
                            v0 = null
                            v1 = null
                        }
                        1 -> {
                            v1 = null
                            v0 = stack[--top]
                        }
                        2 -> {
                            // The right operand is popped first because it was pushed last: for
                            // [a, b, t] with a two-argument t, v0 is a and v1 is b.
                            v1 = stack[--top]
                            v0 = stack[--top]
                        }
                        else -> {
                            // Ternary: condition, then-value and else-value are replaced by the chosen value
                            if (v === Token.ternary) {
                                // With stack [1, "x", "y"] and top 3: c is "y", b is "x" in slot 1
                                // and a is 1 in slot 0; 1 is true, so slot 0 becomes "x" and top
                                // becomes 1.
                                val c = stack[--top]
                                val bIndex = top - 1
                                val b = stack[bIndex]
                                val aIndex = bIndex - 1
                                val a = stack[aIndex]
                                val r = when (a) {
                                    is Int -> a != 0
                                    is Number -> a.toDouble() != 0.0
                                    is String -> a.isNotEmpty()
                                    is Boolean -> a
                                    else -> a != null
                                }
                                stack[aIndex] = if (r) b else c
                                top = aIndex + 1
                                return@forEachIndexed
                            }
                            if (v is BuiltinFunction) {
                                val args = arrayOfNulls<Any>(v.argc)
                                // Filled from the end so args[0] is the deepest operand: "abc",
                                // "b", "x" pushed for replace arrive in that order.
                                var i = v.argc
                                while (i > 0) {
                                    args[--i] = stack[--top]
                                }
                                // Flag 4: the first argument is the reference that produced the value
                                if (v.flags and 4 != 0) {
                                    args[0] = refs[top] ?: throw IllegalStateException("can't find reference for $v, $source")
                                }
                                stack[top++] = v.applyArgs(context, *args.copyOf(v.argc))
                                return@forEachIndexed
                            } else {
                                throw IllegalArgumentException("argc>2 not supported $v, $source")
                            }
                        }
                    }
                    // After the pops, top is the first operand's slot, so refs[top] is the
                    // Reference that pushed it.
                    val vv = if (v.flags and 4 != 0) (refs[top]
                            ?: throw IllegalStateException("can't find reference for $v, $source")) else v0
                    stack[top++] = v.apply(context, vv, v1)
                }
                is Reference -> {
                    val x = v.resolve(context, v.key)
                    if (saveRef) {
                        refs[top] = v
                    }
                    stack[top++] = x
                }
                else -> {
                    stack[top++] = v
                }
            }
        }
        // Leftover or missing values, as with [1, 2] or an empty list, mean the tokens did not
        // reduce to a single result.
        if (top != 1) {
            throw IllegalArgumentException("syntax error $source")
        }
        // Saved only after success, so a failed first run leaves the cache empty and the next run
        // records again.
        if (saveRef) {
            cachedRefs = refs
        }
        return stack[0]
    }

    override fun toString(): String {
        return "$tokens"
    }

    companion object
}
