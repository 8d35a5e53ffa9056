/*
 * Checks that Axis returns one cached instance per service interface, that destroyService calls
 * the service's unInit and drops that instance so the next lookup builds a new one, and that an
 * interface with no provider gives null.
 */
package com.teltador.core.axis

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

interface IGreetService {
    fun greet(name: String): String
}

interface IMissingService

class GreetService : IGreetService, ServiceLifecycle {
    var destroyed = false
    override fun greet(name: String) = "hi $name"
    override fun init() {}
    /**
     * Sets the flag the test reads to confirm that destroyService reached the lifecycle hook.
     */
    override fun unInit() { destroyed = true }
}

@RunWith(RobolectricTestRunner::class)
class AxisTest {
    @Test
    fun buildsServiceThroughItsProxyOnceAndRebuildsAfterDestroy() {
        val first = Axis.getService(IGreetService::class.java)!!
        assertSame(first, Axis.getService(IGreetService::class.java))
        Axis.destroyService(IGreetService::class.java)
        assertTrue((first as GreetService).destroyed)
        assertNotSame(first, Axis.getService(IGreetService::class.java))
    }

    @Test
    fun serviceWithoutProxyIsNull() {
        assertNull(Axis.getService(IMissingService::class.java))
    }
}
