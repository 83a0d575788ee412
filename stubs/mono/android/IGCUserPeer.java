/*
 * Stand-in for the Mono for Android runtime's IGCUserPeer. The runtime's GC bridge calls these on a
 * Java peer to keep the objects that its managed twin refers to reachable, and to let them go.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
