/*
 * Android message handler whose handleMessage is forwarded to a managed peer, so messages are
 * processed on the thread of the looper this handler is bound to. Four constructors mirror the
 * Handler constructors and pass the looper and callback to super before activation. A fifth takes
 * a DialogBluetoothFragment and gives it only to the managed constructor.
 */
package dorterex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogBluetoothFragment_MyHandler extends Handler implements IGCUserPeer {
    public static final String __md_methods = "n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n";
    private ArrayList refList;

    private native void n_handleMessage(Message message);

    static {
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", DialogBluetoothFragment_MyHandler.class, __md_methods);
    }

    /**
     * With no looper given, Handler binds to the calling thread's Looper and throws a
     * RuntimeException if that thread has none.
     */
    public DialogBluetoothFragment_MyHandler() {
        if (getClass() == DialogBluetoothFragment_MyHandler.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", "", this, new Object[0]);
        }
    }

    public DialogBluetoothFragment_MyHandler(Handler.Callback callback) {
        super(callback);
        if (getClass() == DialogBluetoothFragment_MyHandler.class) {
            // Handler+ICallback names the managed nested interface standing for Handler.Callback;
            // the single name matches the one-element argument array.
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", "Android.OS.Handler+ICallback, Mono.Android", this, new Object[]{callback});
        }
    }

    public DialogBluetoothFragment_MyHandler(Looper looper) {
        super(looper);
        if (getClass() == DialogBluetoothFragment_MyHandler.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", "Android.OS.Looper, Mono.Android", this, new Object[]{looper});
        }
    }

    public DialogBluetoothFragment_MyHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        if (getClass() == DialogBluetoothFragment_MyHandler.class) {
            // The two parameter names, joined by a colon, line up with the two-element argument
            // array: looper first, then callback.
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", "Android.OS.Looper, Mono.Android:Android.OS.Handler+ICallback, Mono.Android", this, new Object[]{looper, callback});
        }
    }

    /**
     * The fragment is not passed to super, so this handler uses the calling thread's looper just
     * as the no-argument form does; the fragment reaches only the managed constructor.
     */
    public DialogBluetoothFragment_MyHandler(DialogBluetoothFragment fragment) {
        if (getClass() == DialogBluetoothFragment_MyHandler.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment+MyHandler, RaceWare.UI", "RaceWare.UI.Dialogs.DialogBluetoothFragment, RaceWare.UI", this, new Object[]{fragment});
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Runs on the looper's thread for each dispatched message that has no Runnable of its own
        // and was not consumed by a callback returning true.
        n_handleMessage(message);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // Lazily created and shared by every later add on this instance.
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
