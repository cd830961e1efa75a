/*
 * Looks up declared methods by reflection, keeping found classes and methods in two maps so
 * repeated lookups skip Class.forName and getDeclaredMethod, and makes each found method
 * accessible.
 */
package com.microsoft.clarity.n

import java.lang.reflect.Method

object ReflectionCache {
    val classCache = HashMap<String, Class<*>>()

    // Cache for methods
    val methodCache = HashMap<Pair<String, String>, Method>()

    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    object MethodLookup {
        fun findMethod(className: String, methodName: String, vararg paramTypes: Class<*>): Method? {
            return try {
                // The key holds only the class and method names, so a later call with other
                // parameter types returns the method cached first.
                val methodKey = Pair(className, methodName)
                if (methodCache[methodKey] == null) {
                    if (classCache[className] == null) {
                        classCache[className] = Class.forName(className)
                    }

                    val cls = classCache[className]!!
                    val method = cls.getDeclaredMethod(methodName, *paramTypes)
                    methodCache[methodKey] = method
                    methodCache[methodKey]!!.isAccessible = true
                }

                methodCache[methodKey]!!
            } catch (e: Exception) {
                null
            }
        }
    }
}
