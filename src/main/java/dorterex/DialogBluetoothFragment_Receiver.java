/*
 * Broadcast receiver that hands each received intent, along with its context, to a managed peer.
 * Besides the no-argument form, a constructor takes a DialogBluetoothFragment and passes it to the
 * managed side, which links received broadcasts to that fragment there.
 */
package dorterex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogBluetoothFragment_Receiver extends BroadcastReceiver implements IGCUserPeer {
    public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
    /**
     * Holds references added for the managed peer, separate from any receiver state.
     */
    private ArrayList refList;

    private native void n_onReceive(Context context, Intent intent);

    static {
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogBluetoothFragment+Receiver, RaceWare.UI", DialogBluetoothFragment_Receiver.class, __md_methods);
    }

    public DialogBluetoothFragment_Receiver() {
        // Android needs a public no-argument constructor to create a receiver declared in the
        // manifest; this form activates with an empty signature and no arguments.
        if (getClass() == DialogBluetoothFragment_Receiver.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+Receiver, RaceWare.UI", "", this, new Object[0]);
        }
    }

    public DialogBluetoothFragment_Receiver(DialogBluetoothFragment fragment) {
        // The fragment is not stored in Java; it goes only to the managed constructor as its one
        // argument.
        if (getClass() == DialogBluetoothFragment_Receiver.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+Receiver, RaceWare.UI", "RaceWare.UI.Dialogs.DialogBluetoothFragment, RaceWare.UI", this, new Object[]{fragment});
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Android calls this on the main thread unless the receiver was registered with a handler,
        // so slow managed work here blocks that thread.
        n_onReceive(context, intent);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // Created on the first reference and kept for the life of the receiver.
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
