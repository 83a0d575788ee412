/*
 * Shows each dialog fragment through the activity's FragmentManager under Robolectric and checks
 * which handlers build its dialog and its view. A handler is found by the class that declares the
 * bound native, so a subclass picks up its base's onCreateDialog handler while registering its own
 * onCreateView. The shared handlers append every dialog and view they build to created, in
 * creation order. The tests then compare what the fragment shows against that list by identity.
 */
package dorterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentsTest {
    /**
     * These are the connector names as passed to Runtime.handle, and DialogsExample reuses them.
     */
    static final String ON_CREATE_VIEW = "GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler";
    static final String ON_CREATE_DIALOG = "GetOnCreateDialog_Landroid_os_Bundle_Handler";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The shared handlers fill this list; when both are bound, the dialog comes first and the view
     * second.
     */
    private final List<Object> created = new ArrayList<>();

    /** Managed onCreateDialog: a dialog on the fragment's activity, titled with the fragment's tag. */
    private final Runtime.Handler managedDialog = (peer, args) -> {
        Dialog dialog = new Dialog(((DialogFragment) peer).getActivity());
        dialog.setTitle(((DialogFragment) peer).getTag());
        created.add(dialog);
        return dialog;
    };

    /** Managed onCreateView: a text view in the given inflater's context, naming the peer's class. */
    private final Runtime.Handler managedView = (peer, args) -> {
        // args[0] is the LayoutInflater that onCreateView receives, so the view takes the
        // inflater's context. Its text lets a test tell which subclass built it.
        TextView view = new TextView(((LayoutInflater) args[0]).getContext());
        view.setText(peer.getClass().getSimpleName());
        created.add(view);
        return view;
    };

    private Dialog show(DialogFragment fragment) {
        fragment.show(activity.getFragmentManager(), fragment.getClass().getSimpleName());
        // show() only commits a transaction; running it now creates and shows the dialog before
        // the assertion reads it.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    private static View content(Dialog dialog) {
        // The fragment's view lands as the first child of the dialog's content frame. With no view
        // set, getChildAt gives null.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void baseDialogFragmentShowsTheManagedDialog() {
        Runtime.handle(BaseDialogFragment_1.class, ON_CREATE_DIALOG, managedDialog);

        Dialog dialog = show(new BaseDialogFragment_1());

        assertEquals(Arrays.asList(dialog), created);
    }

    @Test
    public void customKeyboardDialogReachesEachHandlerInThePlatformsOrder() {
        List<String> calls = new ArrayList<>();
        Runtime.handle(CustomKeyboardDialog.class, "GetOnAttach_Landroid_app_Activity_Handler", (peer, args) -> {
            calls.add("onAttach " + (args[0] == activity));
            // The base still runs, so the platform's own attach and create steps happen and the
            // dialog can be shown.
            return Runtime.callBase(peer, args);
        });
        Runtime.handle(CustomKeyboardDialog.class, "GetOnCreate_Landroid_os_Bundle_Handler", (peer, args) -> {
            calls.add("onCreate");
            return Runtime.callBase(peer, args);
        });
        Runtime.handle(CustomKeyboardDialog.class, ON_CREATE_DIALOG, (peer, args) -> {
            calls.add("onCreateDialog");
            return managedDialog.invoke(peer, args);
        });
        Runtime.handle(CustomKeyboardDialog.class, ON_CREATE_VIEW, (peer, args) -> {
            calls.add("onCreateView");
            return managedView.invoke(peer, args);
        });

        Dialog dialog = show(new CustomKeyboardDialog());

        // The "true" shows that onAttach was handed this test's activity.
        assertEquals(Arrays.asList("onAttach true", "onCreate", "onCreateDialog", "onCreateView"), calls);
        assertSame(created.get(0), dialog);
        assertSame(created.get(1), content(dialog));
    }

    @Test
    public void subclassViewsAreTheContentOfTheBasesManagedDialog() {
        Runtime.handle(BaseDialogFragment_1.class, ON_CREATE_DIALOG, managedDialog);
        // created is cleared on each pass, so indexes 0 and 1 always hold this fragment's dialog
        // and view.
        for (DialogFragment fragment : new DialogFragment[]{new DialogBluetoothFragment(), new DialogColorsFragment(), new DialogFileImportFragment()}) {
            Runtime.handle(fragment.getClass(), ON_CREATE_VIEW, managedView);
            created.clear();

            Dialog dialog = show(fragment);

            assertSame(created.get(0), dialog);
            assertSame(created.get(1), content(dialog));
            assertEquals(fragment.getClass().getSimpleName(), ((TextView) content(dialog)).getText().toString());
        }
    }

    @Test
    public void calibrateViewIsTheContentOfThePlatformsDialog() {
        Runtime.handle(DialogCalibrateFragment.class, ON_CREATE_VIEW, managedView);

        Dialog dialog = show(new DialogCalibrateFragment());

        // With no onCreateDialog handler, the platform's DialogFragment.onCreateDialog builds a
        // plain Dialog, so created holds only the view.
        assertEquals(Dialog.class, dialog.getClass());
        assertEquals(Arrays.asList(content(dialog)), created);
    }

    @Test
    public void subclassActivatesOnlyItsOwnManagedType() {
        List<Class<?>> activated = new ArrayList<>();
        Runtime.handle(BaseDialogFragment_1.class, ".ctor", (peer, args) -> activated.add(BaseDialogFragment_1.class));
        Runtime.handle(DialogColorsFragment.class, ".ctor", (peer, args) -> activated.add(DialogColorsFragment.class));

        // Only DialogColorsFragment's own handler may run; if the base's ".ctor" handler fired
        // too, that would be a second activation.
        new DialogColorsFragment();

        assertEquals(Arrays.asList(DialogColorsFragment.class), activated);
    }
}
