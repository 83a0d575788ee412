/*
 * Stand-in for the Java side of the Mono for Android runtime, which no registry here serves. The
 * host (a test or the example) hands in, through handle(), the handlers that stand for managed
 * code; register() binds each peer's n_* natives to them through stubs/monoruntime.c.
 */
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    /** A managed method: it gets the peer and the call's arguments, and returns the call's result. */
    public interface Handler {
        Object invoke(Object peer, Object[] args) throws Throwable;
    }

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
    private static final Map<String, Class<?>> peerClasses = new ConcurrentHashMap<>();
    /** "peer class#native name" to {name, JNI signature, connector}. */
    private static final Map<String, String[]> entries = new ConcurrentHashMap<>();
    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monoruntime");
    }

    private Runtime() {
    }

    private static native void bind(Class<?> peerClass, String name, String signature, int count);

    /** Binds each newline-ended "name:JNI signature:connector" entry of methods to a native of peerClass. */
    public static void register(String managedType, Class<?> peerClass, String methods) {
        peerClasses.put(managedType, peerClass);
        for (int start = 0, end; (end = methods.indexOf('\n', start)) >= 0; start = end + 1) {
            String[] entry = methods.substring(start, end).split(":", 3);
            entries.put(key(peerClass, entry[0]), entry);
            bind(peerClass, entry[0], entry[1], type(peerClass, entry[1]).parameterCount());
        }
    }

    /**
     * Hands in the managed handler for peerClass's connector, as named in its __md_methods; the
     * connector ".ctor" names the constructor, which TypeManager.Activate calls.
     */
    public static void handle(Class<?> peerClass, String connector, Handler handler) {
        handlers.put(key(peerClass, connector), handler);
    }

    /** Runs the Java base implementation of the call that the calling handler answers, on peer. */
    public static Object callBase(Object peer, Object... args) throws Throwable {
        StackWalker.StackFrame frame = nativeFrame();
        Class<?> peerClass = frame.getDeclaringClass();
        String name = frame.getMethodName();
        return MethodHandles.privateLookupIn(peerClass, MethodHandles.lookup())
                .findSpecial(peerClass.getSuperclass(), name.substring(2), type(peerClass, entries.get(key(peerClass, name))[1]), peerClass)
                .bindTo(peer).invokeWithArguments(args);
    }

    /** Called by stubs/monoruntime.c for each call of a bound native. */
    static Object dispatch(Object peer, Object[] args) throws Throwable {
        StackWalker.StackFrame frame = nativeFrame();
        String connector = entries.get(key(frame.getDeclaringClass(), frame.getMethodName()))[2];
        Handler handler = handler(frame.getDeclaringClass(), connector);
        if (handler == null) {
            throw new IllegalStateException("no managed handler for " + frame.getDeclaringClass().getName() + " " + connector);
        }
        return handler.invoke(peer, args);
    }

    static Class<?> peerClass(String managedType) {
        Class<?> peerClass = peerClasses.get(managedType);
        if (peerClass == null) {
            throw new IllegalArgumentException("no peer class registered for " + managedType);
        }
        return peerClass;
    }

    static Handler handler(Class<?> peerClass, String connector) {
        return handlers.get(key(peerClass, connector));
    }

    /** The frame of the bound native that the innermost dispatch answers. */
    private static StackWalker.StackFrame nativeFrame() {
        return WALKER.walk(frames -> frames
                .dropWhile(f -> f.getDeclaringClass() != Runtime.class || !f.getMethodName().equals("dispatch"))
                .skip(1).findFirst()).orElseThrow();
    }

    private static MethodType type(Class<?> peerClass, String signature) {
        return MethodType.fromMethodDescriptorString(signature, peerClass.getClassLoader());
    }

    private static String key(Class<?> peerClass, String name) {
        return peerClass.getName() + "#" + name;
    }
}
