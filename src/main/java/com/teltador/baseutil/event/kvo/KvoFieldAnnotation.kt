package com.teltador.baseutil.event.kvo

/**
 * Marks a field of a KvoSource as observable under [name]; setValue(name, value) writes it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class KvoFieldAnnotation(val name: String)
