package com.kwai.network.alliance

/**
 * A named value of the context: "value" is the context's value, any other key one of its variables.
 */
internal open class Reference(val key: String) {

    open fun resolve(context: EvalContext?, key: String): Any? {
        if (context == null) {
            return null
        }
        return if (key == "value") context.value else context.variables?.get(key)
    }

    override fun toString(): String = key
}
