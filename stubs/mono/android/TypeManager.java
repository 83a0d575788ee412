/*
 * Stand-in for the Mono for Android runtime's TypeManager: activates a peer's managed twin by
 * handing the constructor's arguments to the ".ctor" handler that the host gave Runtime.handle.
 */
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    /**
     * signature lists the assembly-qualified parameter types, ':'-separated and "" for none, one
     * for each of args.
     */
    public static void Activate(String managedType, String signature, Object peer, Object[] args) {
        Class<?> peerClass = Runtime.peerClass(managedType);
        int count = signature.isEmpty() ? 0 : signature.split(":").length;
        if (count != args.length) {
            throw new IllegalArgumentException(managedType + ": " + count + " parameter types for " + args.length + " arguments");
        }
        Runtime.Handler constructor = Runtime.handler(peerClass, ".ctor");
        // With no handler, this stub activates nothing, unlike the real Mono for Android runtime,
        // which creates the managed instance.
        if (constructor != null) {
            try {
                constructor.invoke(peer, args);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }
}
