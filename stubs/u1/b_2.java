package u1;

/**
 * Stand-in for the transport runtime's SynchronizationGuard.CriticalSection (the library is not
 * served): work run under the store's lock.
 */
public interface b_2 {
    Object c();
}
