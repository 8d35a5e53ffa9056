/*
 * An empty final class that declares no members and holds no state.
 */
package com.teltador.melnolia.me.accountsecurity.welvomex;

public final class WelvoMexPlaceholder {
}
