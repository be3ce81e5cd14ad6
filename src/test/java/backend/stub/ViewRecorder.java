package backend.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A presenter's view for tests: records each call (name and arguments) the presenter makes, and
 * waits for one while idling the main looper, where RxAndroid delivers the answers.
 */
public class ViewRecorder {

    public final List<String> names = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();
    /**
     * The index just past the last awaited call. Later awaits look only after it, so one call is
     * never matched twice.
     */
    private int cursor;

    @SuppressWarnings("unchecked")
    public <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            // Object methods are answered here and not recorded, so the proxy can be compared,
            // hashed and printed; toString gives the interface name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            names.add(method.getName());
            // Calls without arguments come with a null array, which is stored as an empty one.
            args.add(a == null ? new Object[0] : a);
            // Only methods returning void or an object can be recorded; a primitive return type
            // would make the proxy throw on this null.
            return null;
        });
    }

    /** Idles the main looper until the view got {@code name} after the call last awaited; returns its arguments. */
    public Object[] await(String name) {
        // 500 rounds of about 20 ms wait some ten seconds before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int at = names.subList(cursor, names.size()).indexOf(name);
            if (at >= 0) {
                // For example, with calls [onBegin, onX, onFinish] and cursor 0, awaiting onX
                // finds it at 1, moves the cursor to 2 and returns the arguments of call 1.
                cursor += at + 1;
                return args.get(cursor - 1);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("view never got " + name + "; it got " + names);
    }

    /** Idles the main looper, where RxAndroid and the screens deliver answers, until {@code done} holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that came true during the last sleep
        // still passes.
        if (!done.getAsBoolean()) throw new AssertionError("the condition never held");
    }
}
