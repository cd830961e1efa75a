/*
 * Describes the operating system for a request; because the full constructor is private, callers
 * use the public one, which always sets name to Android.
 */
package com.payu.crashlogger.request

data class Os private constructor(
    val build: String,
    val kernel_version: String,
    val name: String,
    val version: String
){
    constructor(build: String, kernel_version: String, version: String) : this(build, kernel_version, "Android", version)
}
