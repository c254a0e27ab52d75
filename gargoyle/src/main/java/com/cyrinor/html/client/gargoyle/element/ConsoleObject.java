/*
 * Gives page scripts a console object whose log, info, warn and error functions forward to an
 * SLF4J logger at debug, info, warn and error level. Rhino's defineClass exposes the static
 * jsFunction_ methods as JavaScript methods of the class named by getClassName. Each of them
 * builds one message from all its arguments with toLogString.
 */
package com.cyrinor.html.client.gargoyle.element;

import net.sourceforge.htmlunit.corejs.javascript.Context;
import net.sourceforge.htmlunit.corejs.javascript.Function;
import net.sourceforge.htmlunit.corejs.javascript.Scriptable;
import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This object implements the "console.log" function which is used in some pages and test cases for
 * debugging JavaScript.
 */
public class ConsoleObject extends ScriptableObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all console objects; the JavaScript function picks the level, so console.log
     * output appears only when debug is enabled for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(ConsoleObject.class);

    @Override
    public String getClassName()
    {
        // Name under which defineClass registers the constructor; it has to match the "Console"
        // name that the JavaScript engine passes to newObject.
        return "Console";
    }

    /**
     * Concatenates the arguments with no separator after a fixed prefix, so console.log("a", 1)
     * yields "JavaScript console: a1"; with no arguments only the prefix is logged.
     */
    private static String toLogString(final Object[] args)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("JavaScript console: ");
        for (final Object arg : args)
        {
            sb.append(Context.toString(arg));
        }
        return sb.toString();
    }

    public static void jsFunction_log(final Context cx, final Scriptable thisObj, final Object[] args,
            final Function funObj)
    {
        logger.debug(toLogString(args));
    }

    public static void jsFunction_info(final Context cx, final Scriptable thisObj, final Object[] args,
            final Function funObj)
    {
        logger.info(toLogString(args));
    }

    public static void jsFunction_warn(final Context cx, final Scriptable thisObj, final Object[] args,
            final Function funObj)
    {
        logger.warn(toLogString(args));
    }

    public static void jsFunction_error(final Context cx, final Scriptable thisObj, final Object[] args,
            final Function funObj)
    {
        logger.error(toLogString(args));
    }
}
