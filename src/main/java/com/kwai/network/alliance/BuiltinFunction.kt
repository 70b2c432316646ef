/*
 * Defines the built-in functions of an expression language as singleton objects in the companion,
 * each a BuiltinFunction with its name and argument count. An evaluator hands each function the
 * operand values from its stack: functions taking up to two arguments override apply, while the
 * three-argument ones (replace, if) override applyArgs, which is called with an argument array.
 * The predicates contains, startsWith, endsWith and isNan return the Int 1 or 0 rather than a
 * Boolean, and the numeric functions keep Int results where the value fits. Truth tests share one
 * rule: nonzero numbers, non-empty strings, true and any other non-null value count as true. The
 * only mutable shared state is the lazily created Random.
 */
package com.kwai.network.alliance

import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.random.Random

/**
 * Passes flags with bit 1 always set, so every builtin carries that bit whatever the subclass
 * supplies; name and argc go to Token as given.
 */
internal abstract class BuiltinFunction(name: String, argc: Int, flags: Int = 0) : Token(name, 0, 0, argc, flags or 1) {

    /**
     * Forwards v0 and v1 as a vararg array, so a subclass that only overrides applyArgs can still
     * be reached through apply.
     */
    override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
        return applyArgs(context, v0, v1)
    }

    /**
     * Entry for functions with more than two arguments; a subclass with argc 3 must override it or
     * the call fails here.
     */
    open fun applyArgs(context: EvalContext?, vararg args: Any?): Any? {
        throw IllegalStateException("argc>2 not implemented")
    }

    companion object {
        // Math
        val maxOp = object : BuiltinFunction("max", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                return when {
                    // Two Ints keep an Int result; any other numeric pair, such as Long 5 and Int
                    // 3, is widened to Double and gives 5.0.
                    v0 is Int && v1 is Int -> max(v0, v1)
                    v0 is Number || v1 is Number -> {
                        // A null side yields the other side unchanged, so max(null, 4) is 4, while
                        // a non-numeric partner such as max(2, "a") fails the cast with
                        // ClassCastException.
                        v0 ?: return v1
                        if (v1 == null) return v0
                        max((v0 as Number).toDouble(), (v1 as Number).toDouble())
                    }
                    else -> throw IllegalArgumentException("max $v0,$v1")
                }
            }
        }

        val minOp = object : BuiltinFunction("min", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                return when {
                    // Same rules as max: Int pairs stay Int, mixed numbers become Double, so
                    // min(1.5, 2) is 1.5, and a null side returns the other.
                    v0 is Int && v1 is Int -> min(v0, v1)
                    v0 is Number || v1 is Number -> {
                        v0 ?: return v1
                        if (v1 == null) return v0
                        min((v0 as Number).toDouble(), (v1 as Number).toDouble())
                    }
                    else -> throw IllegalArgumentException("min $v0,$v1")
                }
            }
        }

        val roundOp = object : BuiltinFunction("round", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                if (v0 is Int) {
                    return v0
                } else if (v0 is Number) {
                    // round rounds halves to the even neighbour: 2.5 gives 2, 3.5 gives 4 and -2.5
                    // gives -2.
                    val r = round(v0.toDouble())
                    // Results inside the Int range come back as Int and larger ones stay Double:
                    // 3e10 gives the Double 3.0E10, and NaN fails both comparisons so it is
                    // returned as NaN.
                    return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE) r.toInt() else r
                }
                throw IllegalArgumentException("round $v0")
            }
        }

        val ceilOp = object : BuiltinFunction("ceil", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                if (v0 is Int) {
                    return v0
                } else if (v0 is Number) {
                    val r = kotlin.math.ceil(v0.toDouble())
                    // ceil(-1.5) is -1.0, returned as the Int -1 because it fits the Int range.
                    return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE) r.toInt() else r
                }
                throw IllegalArgumentException("ceil $v0")
            }
        }

        val floorOp = object : BuiltinFunction("floor", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                if (v0 is Int) {
                    return v0
                } else if (v0 is Number) {
                    val r = floor(v0.toDouble())
                    // floor(-1.5) gives -2, whereas toInt truncates the same value to -1.
                    return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE) r.toInt() else r
                }
                throw IllegalArgumentException("floor $v0")
            }
        }

        val absOp = object : BuiltinFunction("abs", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Int input keeps an Int result, so abs(Int.MIN_VALUE) overflows back to
                // Int.MIN_VALUE; other numbers become Double, so Long -3 gives 3.0.
                return when (v0) {
                    is Int -> kotlin.math.abs(v0)
                    is Number -> kotlin.math.abs(v0.toDouble())
                    else -> throw IllegalArgumentException("abs $v0")
                }
            }
        }

        val isNanOp = object : BuiltinFunction("isNan", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // An Int can never be NaN, and null or non-numeric input also gives 0 instead of
                // an error.
                return when (v0) {
                    is Int -> 0
                    is Number -> if (v0.toDouble().isNaN()) 1 else 0
                    else -> 0
                }
            }
        }

        // String
        val containsOp = object : BuiltinFunction("contains", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Null on either side answers 0 before any type check, and only non-null
                // non-String values throw; v0 is searched for v1, so contains("abc", "b") is 1.
                return when (v1) {
                    is String -> when (v0) {
                        is String -> if (v0.contains(v1)) 1 else 0
                        null -> 0
                        else -> throw IllegalArgumentException("contains() must be string: $v0")
                    }
                    null -> 0
                    else -> throw IllegalArgumentException("contains() must be string: $v1")
                }
            }
        }

        val startsWithOp = object : BuiltinFunction("startsWith", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Same null and type rules as contains; an empty prefix matches every string and
                // gives 1.
                return when (v1) {
                    is String -> when (v0) {
                        is String -> if (v0.startsWith(v1)) 1 else 0
                        null -> 0
                        else -> throw IllegalArgumentException("startsWith() must be string: $v0")
                    }
                    null -> 0
                    else -> throw IllegalArgumentException("startsWith() must be string: $v1")
                }
            }
        }

        val endsWithOp = object : BuiltinFunction("endsWith", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Same rules as contains, with a literal suffix, so endsWith("file.txt", ".txt")
                // is 1.
                return when (v1) {
                    is String -> when (v0) {
                        is String -> if (v0.endsWith(v1)) 1 else 0
                        null -> 0
                        else -> throw IllegalArgumentException("endsWith() must be string: $v0")
                    }
                    null -> 0
                    else -> throw IllegalArgumentException("endsWith() must be string: $v1")
                }
            }
        }

        val toUpperCaseOp = object : BuiltinFunction("toUpperCase", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Case mapping uses the default locale, so output can differ between locales; null
                // passes through as null.
                return when (v0) {
                    is String -> v0.uppercase(Locale.getDefault())
                    null -> null
                    else -> throw IllegalArgumentException("toUpperCase() must be string: $v0")
                }
            }
        }

        val toLowerCaseOp = object : BuiltinFunction("toLowerCase", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Same locale dependence and null pass-through as toUpperCase.
                return when (v0) {
                    is String -> v0.lowercase(Locale.getDefault())
                    null -> null
                    else -> throw IllegalArgumentException("toLowerCase() must be string: $v0")
                }
            }
        }

        val splitOp = object : BuiltinFunction("split", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // The separator is checked first, so a null separator throws even when the input
                // is null.
                if (v1 !is String) {
                    throw IllegalArgumentException("split() must be string: $v1")
                }
                // v1 is a regular expression, so "." matches every character: "a.b" split on "."
                // leaves only empty parts, all dropped, giving an empty array, while "a,b,," split
                // on "," gives [a, b].
                return when (v0) {
                    is String -> {
                        // Regex split; trailing empty parts are dropped
                        v0.split(v1.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    }
                    null -> null
                    else -> throw IllegalArgumentException("split() must be string: $v0")
                }
            }
        }

        val replaceOp = object : BuiltinFunction("replace", 3) {
            override fun applyArgs(context: EvalContext?, vararg args: Any?): Any? {
                val v0 = args[0]
                val v1 = args[1]
                val v2 = args[2]
                // null input returns null without checking the other two; replacement is literal
                // and covers every occurrence, so replace("a.a", ".", "-") is "a-a".
                return when (v0) {
                    null -> null
                    is String -> {
                        if (v1 !is String || v2 !is String) {
                            throw IllegalArgumentException("replace() must be string: $v0, $v1, $v2")
                        }
                        v0.replace(v1, v2)
                    }
                    else -> throw IllegalArgumentException("replace() must be string: $v0, $v1, $v2")
                }
            }
        }

        // Control flow
        val whileOp = object : BuiltinFunction("while", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Both arguments must be blocks so they can be run again; the condition block is
                // evaluated before every pass using the shared truth rule.
                require(v0 is Block && v1 is Block) { "while() arg must be a block" }
                var ret: Any? = null
                while ((when (val v2 = v0.evaluate(context, "while()")) {
                            is Int -> v2 != 0
                            is Number -> v2.toDouble() != 0.0
                            is String -> v2.isNotEmpty()
                            is Boolean -> v2
                            else -> v2 != null
                        })) {
                    ret = v1.evaluate(context, "while{}")
                }
                // Holds the body's value from the last pass, or null when the condition is false
                // at the start.
                return ret
            }
        }

        // Cast
        val toStringOp = object : BuiltinFunction("toString", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // null becomes the empty string rather than the text "null".
                return v0?.toString() ?: ""
            }
        }

        val toIntOp = object : BuiltinFunction("toInt", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Numbers truncate toward zero (3.9 gives 3, -3.9 gives -3); strings must be plain
                // integers, so "3.5" throws NumberFormatException.
                return when (v0) {
                    null -> 0
                    is Number -> v0.toInt()
                    is Boolean -> if (v0) 1 else 0
                    else -> v0.toString().toInt()
                }
            }
        }

        val toDoubleOp = object : BuiltinFunction("toDouble", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Strings are parsed as Double, so "1e3" gives 1000.0, and non-numeric text throws
                // NumberFormatException.
                return when (v0) {
                    null -> 0
                    is Number -> v0.toDouble()
                    is Boolean -> if (v0) 1.0 else 0.0
                    else -> v0.toString().toDouble()
                }
            }
        }

        val toBoolOp = object : BuiltinFunction("toBool", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Returns a real Boolean, unlike the predicates above; NaN counts as true because
                // it never equals 0.0.
                return when (v0) {
                    is Int -> v0 != 0
                    is Number -> v0.toDouble() != 0.0
                    is String -> v0.isNotEmpty()
                    is Boolean -> v0
                    else -> v0 != null
                }
            }
        }

        // Date
        val timeOp = object : BuiltinFunction("time", 0) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Seconds since the epoch with a millisecond fraction, so 1500 ms gives 1.5.
                return System.currentTimeMillis() / 1000.0
            }
        }

        // Console
        val printOp = object : BuiltinFunction("print", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                return 1
            }
        }

        // Utils
        val evalOp = object : BuiltinFunction("eval", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // Runs the block against the caller's context itself rather than a new one.
                if (v0 !is Evalable) {
                    throw IllegalArgumentException("eval() must be block: $v0")
                }
                return v0.evaluate(context, "eval")
            }
        }

        val eval2Op = object : BuiltinFunction("eval2", 2) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                if (v0 !is Evalable) {
                    throw IllegalArgumentException("eval2() must be block: $v0")
                }
                // Builds a fresh context that takes its variables from the caller's and ends with
                // v1 as its value, so the block sees v1 as the current value; the caller's context
                // must be non-null or the !! throws.
                val sctx = EvalContext().apply {
                    value = context!!.value
                    context.variables?.let {
                        variables = it
                    }
                    value = v1
                }
                return v0.evaluate(sctx, "eval2")
            }
        }

        val ifOp = object : BuiltinFunction("if", 3) {
            override fun applyArgs(context: EvalContext?, vararg args: Any?): Any? {
                // Arguments arrive already computed, and a branch is evaluated only when it is an
                // Evalable, so only the chosen block runs and plain values are returned as they
                // are.
                if (when (val v0 = args[0]) {
                        is Int -> v0 != 0
                        is Number -> v0.toDouble() != 0.0
                        is String -> v0.isNotEmpty()
                        is Boolean -> v0
                        else -> v0 != null
                    }) {
                    return when (val v1 = args[1]) {
                        is Evalable -> v1.evaluate(context, "if")
                        else -> v1
                    }
                } else {
                    return when (val v2 = args[2]) {
                        is Evalable -> v2.evaluate(context, "if.else")
                        else -> v2
                    }
                }
            }
        }

        val coalesceOp = object : BuiltinFunction("coalesce", 2) {
            // Only null falls through to v1; 0, false and the empty string are kept.
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? = v0 ?: v1
        }

        val compareVersionOp = object : BuiltinFunction("compareVersion", 2) {
            override fun apply(context: EvalContext?, l: Any?, r: Any?): Any? {
                return when {
                    // Null sorts before any version and two nulls compare equal; non-null values
                    // must both be strings before VersionComparator is consulted.
                    l == null -> if (r == null) 0 else -1
                    r == null -> 1
                    l !is String || r !is String -> throw IllegalArgumentException("compareVersion $l,$r is not supported")
                    else -> VersionComparator.compare(l, r)
                }
            }

        }

        // Internal
        private var random: Random? = null

        /**
         * Every call uses one Random, created on first use and seeded with the current time.
         */
        val randomOp = object : BuiltinFunction("random", 1) {
            override fun apply(context: EvalContext?, v0: Any?, v1: Any?): Any? {
                // The argument must be an Int; nextInt returns 0 up to max - 1, so random(6) gives
                // 0 to 5, and a max of 0 or less makes nextInt throw.
                val max = v0 as Int
                if (random == null) {
                    random = Random(System.currentTimeMillis())
                }
                return random!!.nextInt(max)
            }
        }

    }

}
