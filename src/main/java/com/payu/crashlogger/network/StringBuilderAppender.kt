/*
 * Turns a StringBuilder into a function that appends each string it is given.
 */
package com.payu.crashlogger.network

class StringBuilderAppender(private val builder: StringBuilder) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        builder.append(p1)
    }
}
