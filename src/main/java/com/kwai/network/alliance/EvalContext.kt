package com.kwai.network.alliance

/**
 * What an expression runs against: the current value and the named variables.
 */
internal class EvalContext {
    var value: Any? = null
    var variables: MutableMap<String, Any?>? = null
}
