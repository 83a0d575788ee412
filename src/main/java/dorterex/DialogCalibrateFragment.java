/*
 * Dialog fragment that extends DialogFragment directly rather than BaseDialogFragment_1, so only
 * its content view comes from a managed peer. onCreateDialog is not overridden here, so the dialog
 * itself is the framework's default.
 */
package dorterex;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogCalibrateFragment extends DialogFragment implements IGCUserPeer {
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
    /**
     * This is the only reference list for this class, since its superclass is the framework
     * DialogFragment.
     */
    private ArrayList refList;

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    static {
        // Registers a single entry for onCreateView; no dialog-creation handler is bound for this
        // type.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogCalibrateFragment, RaceWare.UI", DialogCalibrateFragment.class, __md_methods);
    }

    public DialogCalibrateFragment() {
        if (getClass() == DialogCalibrateFragment.class) {
            // An exact-class match activates the managed type with no arguments; subclasses skip
            // this and activate their own type.
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogCalibrateFragment, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view the managed handler returns becomes the fragment's content and is placed into
        // the default dialog when the fragment is shown as one.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // The list is created on first use, and every added object stays reachable until it is
        // cleared.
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
