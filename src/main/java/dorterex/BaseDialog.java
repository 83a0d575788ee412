/*
 * Wraps an Android Dialog so that its construction and its show call are handed to a managed Mono
 * peer. When the class loads, it registers its single native method with the Mono runtime. Each
 * constructor activates the managed constructor with the same arguments. The reference list keeps
 * Java objects reachable on the peer's behalf.
 */
package dorterex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BaseDialog extends Dialog implements IGCUserPeer {
    /**
     * Each newline-ended entry gives a native method name, its JNI signature and a managed handler
     * name, separated by colons; here there is one entry, for n_show.
     */
    public static final String __md_methods = "n_show:()V:GetShowHandler\n";
    private ArrayList refList;

    private native void n_show();

    static {
        // Runs once when the class is initialised, so n_show is bound before any instance exists
        // to call show.
        mono.android.Runtime.register("RaceWare.UI.Dialogs.BaseDialog, RaceWare.UI", BaseDialog.class, __md_methods);
    }

    public BaseDialog(Context context) {
        super(context);
        // The exact-class check stops a subclass from activating this type: a subclass constructor
        // runs this one first, fails the check, and then activates its own managed type.
        if (getClass() == BaseDialog.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.BaseDialog, RaceWare.UI", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (getClass() == BaseDialog.class) {
            // The parameter type names are colon-separated and in the same order as the argument
            // array: context, then cancelable, then listener.
            TypeManager.Activate("RaceWare.UI.Dialogs.BaseDialog, RaceWare.UI", "Android.Content.Context, Mono.Android:System.Boolean, mscorlib:Android.Content.IDialogInterfaceOnCancelListener, Mono.Android", this, new Object[]{context, cancelable, cancelListener});
        }
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (getClass() == BaseDialog.class) {
            TypeManager.Activate("RaceWare.UI.Dialogs.BaseDialog, RaceWare.UI", "Android.Content.Context, Mono.Android:System.Int32, mscorlib", this, new Object[]{context, themeResId});
        }
    }

    @Override // android.app.Dialog
    public void show() {
        n_show();
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidAddReference(Object obj) {
        // The list is created on the first added reference; duplicates and nulls are stored as
        // given.
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override // mono.android.IGCUserPeer
    public void monodroidClearReferences() {
        // Clearing drops every held reference but keeps the list for reuse; with no list yet there
        // is nothing to drop.
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
