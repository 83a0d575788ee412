/*
 * Dialog fragment that inherits managed dialog creation from BaseDialogFragment_1 and adds managed
 * content-view creation. DialogBluetoothFragment_MyHandler and DialogBluetoothFragment_Receiver
 * each have a constructor that takes an instance of this fragment and passes it on to their
 * managed peers.
 */
package dorterex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogBluetoothFragment extends BaseDialogFragment_1 implements IGCUserPeer {
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
    /**
     * This list is separate from the base class's private list; because both reference methods are
     * overridden here, the base list stays unused for instances of this class.
     */
    private ArrayList refList;

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    static {
        // Registers only onCreateView; onCreateDialog stays bound through the base class's own
        // registration.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogBluetoothFragment, RaceWare.UI", DialogBluetoothFragment.class, __md_methods);
    }

    public DialogBluetoothFragment() {
        // By the time this runs, the base constructor has already skipped activation because
        // getClass() is DialogBluetoothFragment, so this is the only Activate call for the
        // instance.
        if (getClass() == DialogBluetoothFragment.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogBluetoothFragment, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns whatever view the managed handler builds; inflater, container and saved state
        // are passed through unchanged.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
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
