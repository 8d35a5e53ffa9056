// Stand-in for ObjectBox (io.objectbox): its native library does not load here and has no Linux Arm build on a registry.
package io.objectbox;

public final class Transaction {
}
