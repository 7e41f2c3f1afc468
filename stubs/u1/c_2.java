package u1;

/**
 * Stand-in for the transport runtime's SynchronizationGuard under its shrunk name (the library is
 * not served): runs a CriticalSection (u1.b_2) under the store's lock. Only its type is used here.
 */
public interface c_2 {
}
