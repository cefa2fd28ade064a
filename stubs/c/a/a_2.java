package c.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the logging facade: formats each line and hands it to every planted tree. */
public class a_2 {

    private static final List<a_3> trees = new ArrayList<>();

    /** Plants a tree. */
    public static void PmAsRCu4EZ37qeooPPW(a_3 tree) {
        trees.add(tree);
    }

    /** Logs a debug line. */
    public static void PmAsRCu4EZ37qeooPPW(String message, Object... args) {
        log(Log.DEBUG, message, args, null);
    }

    /** Logs an info line. */
    public static void pDmbEQWdxEBL8gTGXNeT(String message, Object... args) {
        log(Log.INFO, message, args, null);
    }

    /** Logs an error. */
    public static void PmAsRCu4EZ37qeooPPW(Throwable t) {
        log(Log.ERROR, Log.getStackTraceString(t), new Object[0], t);
    }

    private static void log(int priority, String message, Object[] args, Throwable t) {
        String line = args.length > 0 ? String.format(message, args) : message;
        for (a_3 tree : trees) {
            tree.PmAsRCu4EZ37qeooPPW(priority, null, line, t);
        }
    }

    /** A tree that receives every line. */
    public abstract static class a_3 {
        protected abstract void PmAsRCu4EZ37qeooPPW(int priority, String tag, String message, Throwable t);
    }
}
