/*
 * Dialog fragment that inherits managed dialog creation from BaseDialogFragment_1 and supplies its
 * content view through its own managed handler. Construction activates only this class's managed
 * type, and both callbacks reach the same peer.
 */
package dorterex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DialogColorsFragment extends BaseDialogFragment_1 implements IGCUserPeer {
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
    /**
     * This is kept apart from the base class's list; the overrides below mean only this one is
     * filled for instances of this class.
     */
    private ArrayList refList;

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    static {
        // Binds only n_onCreateView; dialog creation is bound by the base class's registration.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.DialogColorsFragment, RaceWare.UI", DialogColorsFragment.class, __md_methods);
    }

    public DialogColorsFragment() {
        // The base constructor has already run and skipped activation, since getClass() is
        // DialogColorsFragment, so the managed peer is activated exactly once here.
        if (getClass() == DialogColorsFragment.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.DialogColorsFragment, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All three arguments are passed through as given, and the handler's view is returned
        // unchanged.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // Lazily created, so a fragment that never receives a reference holds no list.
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
