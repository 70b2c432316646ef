package com.kwai.network.alliance

/**
 * What an expression runs against: the current value and the named variables.
 */
internal class Context2 {
    var value: Any? = null
    var variables: MutableMap<String, Any?>? = null
}
