/*
 * Binds one entity into a statement from a() through the subclass's e, calls c1, then always hands
 * the statement to d, even on failure.
 */
package androidx.room

abstract class f<T>(database: s) : w(database) {

    abstract fun e(statement: androidx.sqlite.db.f, entity: T)

    fun f(entity: T) {
        val stmt = a()
        try {
            e(stmt, entity)
            stmt.c1()
        } finally {
            d(stmt)
        }
    }
}
