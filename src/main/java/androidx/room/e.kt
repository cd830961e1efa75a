/*
 * Generic abstract subclass of w whose constructor only passes the database s up to w.
 */
package androidx.room

abstract class e<T> : w {
    constructor(database: s) : super(database) {

    }
}
