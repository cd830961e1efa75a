/*
 * Holds an app's build, identifier and version strings as crash report request data.
 */
package com.payu.crashlogger.request

data class App(
    val app_build: String,
    val app_identifier: String,
    val app_version: String
)
