/*
 * Checks that messages and broadcasts reach the handlers registered for
 * DialogBluetoothFragment_MyHandler and DialogBluetoothFragment_Receiver, each built with the
 * shared fragment. Each ".ctor" handler logs the constructor's arguments and each call handler
 * logs what it saw. One list of calls therefore shows activation and then delivery, in order, once
 * the main looper is idled.
 */
package dorterex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerAndReceiverTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Passed to the handler and receiver constructors; the tests expect it back as the logged
     * activation argument.
     */
    private final DialogBluetoothFragment fragment = new DialogBluetoothFragment();
    private final List<Object> calls = new ArrayList<>();
    /**
     * The receiver is registered on this context, which is compared by identity with the one
     * onReceive gets.
     */
    private final Context context = activity.getBaseContext();

    @Test
    public void messageReachesManagedHandleMessageOnTheHandlersLooper() {
        Runtime.handle(DialogBluetoothFragment_MyHandler.class, ".ctor", (peer, args) -> calls.addAll(Arrays.asList(args)));
        // The message must run on the looper the handler was built with, which here is the main
        // looper.
        Runtime.handle(DialogBluetoothFragment_MyHandler.class, "GetHandleMessage_Landroid_os_Message_Handler", (peer, args) ->
                calls.add(((Message) args[0]).what + " on " + (Looper.myLooper() == ((Handler) peer).getLooper())));

        DialogBluetoothFragment_MyHandler handler = new DialogBluetoothFragment_MyHandler(fragment);
        handler.sendEmptyMessage(4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(fragment, "4 on true"), calls);
    }

    @Test
    public void callbackThatAnswersTrueKeepsHandleMessageFromRunning() {
        Runtime.handle(DialogBluetoothFragment_MyHandler.class, "GetHandleMessage_Landroid_os_Message_Handler", (peer, args) ->
                calls.add("managed " + ((Message) args[0]).what));

        // The callback answers true only for message 1, so only message 2 reaches handleMessage,
        // after both callback calls.
        DialogBluetoothFragment_MyHandler handler = new DialogBluetoothFragment_MyHandler(Looper.getMainLooper(), message -> {
            calls.add("callback " + message.what);
            return message.what == 1;
        });
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("callback 1", "callback 2", "managed 2"), calls);
    }

    @Test
    public void broadcastReachesManagedOnReceiveWithContextAndIntent() {
        Runtime.handle(DialogBluetoothFragment_Receiver.class, ".ctor", (peer, args) -> calls.addAll(Arrays.asList(args)));
        Runtime.handle(DialogBluetoothFragment_Receiver.class, "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler", (peer, args) ->
                calls.add(((Intent) args[1]).getStringExtra("device") + " via " + (args[0] == context)));

        context.registerReceiver(new DialogBluetoothFragment_Receiver(fragment), new IntentFilter("dorterex.FOUND"), Context.RECEIVER_NOT_EXPORTED);
        // The extra travels with the intent, so onReceive logs "OBD-II" and whether it was handed
        // the registering context.
        context.sendBroadcast(new Intent("dorterex.FOUND").putExtra("device", "OBD-II"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(fragment, "OBD-II via true"), calls);
    }
}
