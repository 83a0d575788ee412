/*
 * Drives every peer type as the Mono runtime would and prints one line per job. Each line is built
 * from the calls that the handlers append. Handlers are registered before each object is made,
 * because construction itself runs the ".ctor" handler. Every peer that is reached is gathered in
 * peers. The last loop then uses ReferencesTest's helpers to check that each peer keeps an added
 * reference alive until monodroidClearReferences.
 */
package dorterex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part: hands in managed handlers, starts an Activity, shows each dialog, sends a
 * message and a broadcast, and prints what came back. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsExample {
    private final List<Object> calls = new ArrayList<>();
    private final List<IGCUserPeer> peers = new ArrayList<>();

    private void print(String job) {
        System.out.println(job + ": " + calls);
        calls.clear();
    }

    /**
     * Builds a handler that logs name and then runs the Java base method, so the platform still
     * does its own work.
     */
    private Runtime.Handler recordThenBase(String name) {
        return (peer, args) -> {
            calls.add(name);
            return Runtime.callBase(peer, args);
        };
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Logs how many arguments each constructor passed to activation: 3, 2 and 1 for the three
        // calls below.
        Runtime.handle(BaseDialog.class, ".ctor", (peer, args) -> calls.add("activated, arguments: " + args.length));
        Runtime.handle(BaseDialog.class, "GetShowHandler", recordThenBase("show"));
        new BaseDialog(activity, true, null);
        new BaseDialog(activity, android.R.style.Theme_Dialog);
        BaseDialog dialog = new BaseDialog(activity);
        dialog.show();
        calls.add("showing " + dialog.isShowing());
        peers.add(dialog);
        print("BaseDialog");

        Runtime.Handler managedDialog = (peer, args) -> {
            calls.add("onCreateDialog");
            return new Dialog(((DialogFragment) peer).getActivity());
        };
        Runtime.handle(BaseDialogFragment_1.class, DialogFragmentsTest.ON_CREATE_DIALOG, managedDialog);
        Runtime.handle(CustomKeyboardDialog.class, DialogFragmentsTest.ON_CREATE_DIALOG, managedDialog);
        Runtime.handle(CustomKeyboardDialog.class, "GetOnAttach_Landroid_app_Activity_Handler", recordThenBase("onAttach"));
        Runtime.handle(CustomKeyboardDialog.class, "GetOnCreate_Landroid_os_Bundle_Handler", recordThenBase("onCreate"));
        FragmentManager fragments = activity.getFragmentManager();
        for (Class<?> type : Arrays.asList(BaseDialogFragment_1.class, CustomKeyboardDialog.class, DialogBluetoothFragment.class,
                DialogColorsFragment.class, DialogFileImportFragment.class, DialogCalibrateFragment.class)) {
            Runtime.handle(type, ".ctor", (peer, args) -> calls.add("activated " + type.getSimpleName()));
            Runtime.handle(type, DialogFragmentsTest.ON_CREATE_VIEW, (peer, args) -> {
                calls.add("onCreateView");
                TextView view = new TextView(((LayoutInflater) args[0]).getContext());
                view.setText(type.getSimpleName() + "'s view");
                return view;
            });
            // Made by reflection through the no-argument constructor after this type's handlers
            // are in place, so its activation is logged.
            DialogFragment fragment = (DialogFragment) type.getConstructor().newInstance();
            fragment.show(fragments, type.getSimpleName());
            // Runs the show transaction at once, so the dialog exists for the lines below.
            fragments.executePendingTransactions();
            View content = ((ViewGroup) fragment.getDialog().findViewById(android.R.id.content)).getChildAt(0);
            // If nothing filled the content frame, content is null and only the showing state is
            // printed.
            calls.add("showing " + fragment.getDialog().isShowing() + (content == null ? "" : " with " + ((TextView) content).getText()));
            peers.add((IGCUserPeer) fragment);
            print(type.getSimpleName());
        }

        Looper main = Looper.getMainLooper();
        DialogBluetoothFragment fragment = new DialogBluetoothFragment();
        // Drops the activation that constructing this fragment logged through the loop's ".ctor"
        // handler, which is still registered.
        calls.clear();
        Runtime.handle(DialogBluetoothFragment_MyHandler.class, ".ctor", (peer, args) -> calls.addAll(Arrays.asList(args)));
        Runtime.handle(DialogBluetoothFragment_MyHandler.class, "GetHandleMessage_Landroid_os_Message_Handler", (peer, args) ->
                calls.add("handleMessage " + ((Message) args[0]).what + " on main " + (Looper.myLooper() == main)));
        Handler handler = new DialogBluetoothFragment_MyHandler(fragment);
        handler.sendEmptyMessage(7);
        // Delivers the queued message, which Robolectric holds until the main looper is idled.
        shadowOf(main).idle();
        print("DialogBluetoothFragment_MyHandler");
        // ArrayList.add always returns true, so the callback answers what == 1. Message 1 stops at
        // the callback, and message 2 goes on to handleMessage.
        Handler filtered = new DialogBluetoothFragment_MyHandler(main, message -> calls.add("callback " + message.what) && message.what == 1);
        // Drops the looper and callback that the ".ctor" handler logged for this constructor.
        calls.clear();
        filtered.sendEmptyMessage(1);
        filtered.sendEmptyMessage(2);
        shadowOf(main).idle();
        peers.add((IGCUserPeer) handler);
        print("DialogBluetoothFragment_MyHandler with a callback");

        Context context = activity.getBaseContext();
        Runtime.handle(DialogBluetoothFragment_Receiver.class, ".ctor", (peer, args) -> calls.addAll(Arrays.asList(args)));
        Runtime.handle(DialogBluetoothFragment_Receiver.class, "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler", (peer, args) ->
                calls.add("onReceive " + ((Intent) args[1]).getAction() + " on its context " + (args[0] == context)));
        DialogBluetoothFragment_Receiver receiver = new DialogBluetoothFragment_Receiver(fragment);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, which includes
        // the one sent below.
        context.registerReceiver(receiver, new IntentFilter("dorterex.FOUND"), Context.RECEIVER_NOT_EXPORTED);
        context.sendBroadcast(new Intent("dorterex.FOUND"));
        shadowOf(main).idle();
        peers.add(receiver);
        print("DialogBluetoothFragment_Receiver");

        for (IGCUserPeer peer : peers) {
            // The fresh object is reachable only through the peer, so after the collection it
            // survives only if the peer keeps it.
            WeakReference<Object> reference = ReferencesTest.addReference(peer);
            System.gc();
            boolean kept = reference.get() != null;
            peer.monodroidClearReferences();
            // A peer passes only if the object was still there before clearing and was collected
            // after it.
            calls.add(peer.getClass().getSimpleName() + (kept && ReferencesTest.collected(reference) ? " kept it until cleared" : " failed"));
        }
        print("IGCUserPeer");
    }
}
