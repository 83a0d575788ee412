/*
 * Base dialog fragment whose dialog is built by a managed peer: onCreateDialog returns whatever
 * the native handler produces from the saved state. DialogBluetoothFragment, DialogColorsFragment
 * and DialogFileImportFragment extend it, inheriting this routing while adding their own managed
 * view creation.
 */
package dorterex;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BaseDialogFragment_1 extends DialogFragment implements IGCUserPeer {
    public static final String __md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    private native Dialog n_onCreateDialog(Bundle bundle);

    static {
        // The backtick-1 in the type name marks a managed generic type with one type parameter.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.BaseDialogFragment`1, RaceWare.UI", BaseDialogFragment_1.class, __md_methods);
    }

    public BaseDialogFragment_1() {
        // The empty signature string matches the empty argument array of the parameterless managed
        // constructor; subclass instances skip this call.
        if (getClass() == BaseDialogFragment_1.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.BaseDialogFragment`1, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved state is null on first creation and is passed through unchanged.
        return n_onCreateDialog(savedInstanceState);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // The list is created lazily and grows with each call, duplicates included.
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
