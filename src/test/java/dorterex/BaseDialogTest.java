/*
 * Checks, under Robolectric, that each BaseDialog constructor hands its own arguments to the
 * ".ctor" handler exactly once, and that show() reaches the platform's dialog only when the show
 * handler calls Runtime.callBase.
 */
package dorterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachConstructorActivatesOnceWithItsOwnArguments() {
        List<List<Object>> activations = new ArrayList<>();
        Runtime.handle(BaseDialog.class, ".ctor", (peer, args) -> activations.add(Arrays.asList(args)));
        DialogInterface.OnCancelListener listener = dialog -> { };

        new BaseDialog(activity);
        new BaseDialog(activity, false, listener);
        new BaseDialog(activity, 7);

        // Three constructions must give exactly three entries, so a constructor that chained into
        // another and activated a second time would fail here.
        assertEquals(Arrays.asList(
                Arrays.asList(activity),
                Arrays.asList(activity, false, listener),
                Arrays.asList(activity, 7)), activations);
    }

    @Test
    public void showShowsOnlyWhenTheManagedHandlerRunsTheBase() {
        // One value is removed per show call: false skips the base the first time and true runs it
        // the second. An empty list at the end proves the handler ran exactly twice.
        List<Boolean> runBase = new ArrayList<>(Arrays.asList(false, true));
        Runtime.handle(BaseDialog.class, "GetShowHandler", (peer, args) -> runBase.remove(0) ? Runtime.callBase(peer, args) : null);
        BaseDialog dialog = new BaseDialog(activity);

        dialog.show();
        assertFalse(dialog.isShowing());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(runBase.isEmpty());
    }
}
