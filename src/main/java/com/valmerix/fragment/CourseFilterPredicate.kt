/*
 * Tests an item by kind: kind 0 casts it to Course and passes it when testCount is above zero, and
 * any other kind casts it to WeakReference and passes it once the reference is cleared.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.Course
import java.lang.ref.WeakReference
import java.util.function.Predicate

class CourseFilterPredicate(private val kind: Int) : Predicate<Any> {
    override fun test(object_: Any): Boolean {
        return when (kind) {
            0 -> {
                val course = object_ as Course
                course.testCount > 0
            }
            else -> {
                val we = object_ as WeakReference<*>
                we.get() == null
            }
        }
    }
}
