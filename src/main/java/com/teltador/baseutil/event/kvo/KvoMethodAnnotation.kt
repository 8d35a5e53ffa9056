package com.teltador.baseutil.event.kvo

import kotlin.reflect.KClass

/**
 * Marks an observer method taking one KvoEvent. A KvoBinder calls it on the main thread for
 * changes of [name] on bound sources that are instances of [sourceClass].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class KvoMethodAnnotation(val name: String, val sourceClass: KClass<*>)
