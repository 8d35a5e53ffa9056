/*
 * Builds a new GreetService each time Axis asks for an IGreetService.
 */
package com.teltador.core.axis;

public final class IGreetService$$Proxy implements ServiceProvider<IGreetService> {
    @Override
    public IGreetService buildService(Class<IGreetService> serviceClass) {
        return new GreetService();
    }
}
