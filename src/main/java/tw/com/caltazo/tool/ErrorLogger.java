package tw.com.caltazo.tool;

import java.util.Locale;

public class ErrorLogger {

    /**
     * "(file:line)#method()" of the code that called the method calling this one, for use as a
     * log tag; "ErrorLogger" when the stack is too short.
     */
    public static String getCallerInfo() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stack.length; i++) {
            // The frames below this method are the logging method, then its caller.
            if (stack[i].getClassName().equals(ErrorLogger.class.getName()) && i + 2 < stack.length) {
                StackTraceElement caller = stack[i + 2];
                return String.format(Locale.TAIWAN, "(%s:%d)#%s()",
                        caller.getFileName(), caller.getLineNumber(), caller.getMethodName());
            }
        }
        return "ErrorLogger";
    }
}
