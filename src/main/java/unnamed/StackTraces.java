/*
 * Formats part of the current thread's call stack as indented lines of method name, derived source
 * file name and line number. It skips a given number of frames and limits how many are shown.
 */
package unnamed;

public class StackTraces {

    public static String formatCallStack(int depth, int skip, boolean reverse) {

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // callCount is depth when depth + skip fits in the trace, and otherwise every frame after
        // the skipped ones. With 10 frames and skip 2, depth 5 prints frames 3 to 7, and depth 9
        // gives 7 frames, 3 to 9.
        int maxCalls = trace.length - skip - 1;

        int callCount = depth + skip <= trace.length ? depth : maxCalls;

        StringBuilder res = new StringBuilder();
        if (reverse) {
            for (int i = callCount; i > 0; i--) {
                int idx = i + skip;
                if (idx < trace.length) {
                    // Indentation grows by three spaces per step down, and the outermost printed
                    // frame starts unindented.
                    res.append("\n").append(StringUtils.repeat("   ", callCount - i));
                    res.append(trace[idx].getMethodName()).append("(...)");
                    res.append(" @ (").append(toSourceFileName(trace[idx].getClassName())).append(":");
                    res.append(trace[idx].getLineNumber()).append(")");
                }
            }
        } else {
            // Prints the same callCount frames as the reverse branch, innermost first.
            for (int i = 1; i <= callCount; i++) {
                int idx = i + skip;
                if (idx < trace.length) {
                    // In this order even the first printed frame gets one level of indent.
                    res.append("\n").append(StringUtils.repeat("   ", i));
                    res.append(trace[idx].getMethodName()).append("(...)");
                    res.append(" @ (").append(toSourceFileName(trace[idx].getClassName())).append(":");
                    res.append(trace[idx].getLineNumber()).append(")");
                }
            }
        }

        return res.toString();
    }

    /**
     * Keeps the text after the last dot, drops everything from the last $, then adds .java. So
     * a.b.Outer$Inner becomes Outer.java, a.b.Outer$Inner$1 becomes Outer$Inner.java, and a name
     * with no dot becomes just .java.
     */
    private static String toSourceFileName(String className) {
        String simpleName = StringUtils.substringAfter(className, ".");
        if (simpleName.contains("$")) {
            simpleName = simpleName.substring(0, simpleName.lastIndexOf("$"));
        }

        simpleName += ".java";
        return simpleName;
    }

}
