/*
 * Checks that every peer type holds objects given to monodroidAddReference strongly enough to
 * survive a collection, and lets them go on monodroidClearReferences. DialogsExample reuses the
 * two helpers.
 */
package dorterex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.ref.WeakReference;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferencesTest {
    static WeakReference<Object> addReference(IGCUserPeer peer) {
        // Once this method returns, only the peer holds this object strongly; the weak reference
        // merely observes it.
        Object obj = new Object();
        peer.monodroidAddReference(obj);
        return new WeakReference<>(obj);
    }

    static boolean collected(WeakReference<Object> ref) throws InterruptedException {
        // System.gc is only a request, so collection is retried up to 20 times with 10 ms pauses
        // before giving up.
        for (int i = 0; i < 20 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        return ref.get() == null;
    }

    @Test
    public void everyPeerKeepsItsReferencesUntilCleared() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IGCUserPeer[] peers = {new BaseDialog(activity), new BaseDialogFragment_1(), new CustomKeyboardDialog(),
                new DialogBluetoothFragment(), new DialogBluetoothFragment_MyHandler(), new DialogBluetoothFragment_Receiver(),
                new DialogCalibrateFragment(), new DialogColorsFragment(), new DialogFileImportFragment()};
        for (IGCUserPeer peer : peers) {
            // Clearing first makes each peer start with no references left from earlier use.
            peer.monodroidClearReferences();
            WeakReference<Object> ref = addReference(peer);

            System.gc();
            assertNotNull(peer.getClass().getSimpleName(), ref.get());
            peer.monodroidClearReferences();
            assertTrue(peer.getClass().getSimpleName(), collected(ref));
        }
    }
}
