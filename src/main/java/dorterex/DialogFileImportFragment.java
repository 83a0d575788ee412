/*
 * Dialog fragment that takes its dialog from BaseDialogFragment_1's managed handler and builds its
 * content view through its own managed handler. Both callbacks reach the same managed peer, which
 * is created once by this class's constructor.
 */
package dorterex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogFileImportFragment extends BaseDialogFragment_1 implements IGCUserPeer {
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
    /**
     * This list is separate from the base class's private list and is the only one filled for
     * instances of this class, since both reference methods are overridden.
     */
    private ArrayList refList;

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    static {
        // Adds only the view-creation entry; onCreateDialog is still routed through the base
        // class's registration.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogFileImportFragment, RaceWare.UI", DialogFileImportFragment.class, __md_methods);
    }

    public DialogFileImportFragment() {
        if (getClass() == DialogFileImportFragment.class) {
            // The base constructor's check fails for this class, so this call is the only
            // activation, using an empty signature for the parameterless managed constructor.
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogFileImportFragment, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is null on first creation; the handler's result becomes the fragment's
        // content view.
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
        // Clearing releases every held object but keeps the list; with no list yet there is
        // nothing to release.
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
