/*
 * Dialog fragment whose four lifecycle callbacks (attach, create, dialog creation and view
 * creation) are each forwarded to a managed peer. The dialog and view returned by the last two are
 * handed straight back to Android. The framework calls onAttach before onCreate, and both before
 * the dialog and view callbacks, so managed state set up in the first two is available to the
 * others.
 */
package dorterex;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CustomKeyboardDialog extends DialogFragment implements IGCUserPeer {
    /**
     * Holds four newline-ended entries, one for each native method declared below, each in name,
     * JNI signature and handler form.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onAttach:(Landroid/app/Activity;)V:GetOnAttach_Landroid_app_Activity_Handler\n";
    private ArrayList refList;

    private native void n_onAttach(Activity activity);

    private native void n_onCreate(Bundle bundle);

    private native Dialog n_onCreateDialog(Bundle bundle);

    private native View n_onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    static {
        mono.android.Runtime.register("RaceWare.UI.Dialogs.CustomKeyboardDialog, RaceWare.UI", CustomKeyboardDialog.class, __md_methods);
    }

    public CustomKeyboardDialog() {
        // Only an exact CustomKeyboardDialog activates here; a subclass would activate its own
        // managed type instead.
        if (getClass() == CustomKeyboardDialog.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.CustomKeyboardDialog, RaceWare.UI", "", this, new Object[0]);
        }
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is null when the fragment is shown as a dialog rather than placed inside a
        // layout.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The returned dialog is the window the fragment shows, so a null result leaves the
        // fragment without one.
        return n_onCreateDialog(savedInstanceState);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onAttach(Activity activity) {
        // The Activity form of onAttach is the one routed; the attached activity is passed through
        // as given.
        n_onAttach(activity);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // Created on first use, so an instance that never receives a reference holds no list.
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        // Empties the list without discarding it; before any add there is nothing to clear.
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
