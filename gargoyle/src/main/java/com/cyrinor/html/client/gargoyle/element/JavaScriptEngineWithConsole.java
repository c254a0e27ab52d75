package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebWindow;
import com.gargoylesoftware.htmlunit.javascript.JavaScriptEngine;

import java.lang.reflect.InvocationTargetException;

import net.sourceforge.htmlunit.corejs.javascript.Context;
import net.sourceforge.htmlunit.corejs.javascript.Scriptable;
import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This custom JavaScriptEngine implementation is required because we add a JavaScript object ("console") to the
 * "window" JavaScript object.
 */
public class JavaScriptEngineWithConsole extends JavaScriptEngine
{
    /**
     * Create a new instance
     * 
     * @param webClient
     *            This "web client" instance that is using this JavaScript engine
     */
    public JavaScriptEngineWithConsole(final WebClient webClient)
    {
        super(webClient);
    }

    @Override
    public void initialize(final WebWindow webWindow)
    {
        super.initialize(webWindow);

        // Add the "console" object to the "window" JavaScript object
        final Object windowObject = webWindow.getScriptObject();
        if (windowObject instanceof Scriptable)
        {
            final Scriptable scriptableWindow = (Scriptable) windowObject;

            final Context cx = Context.enter();
            try
            {
                final Scriptable scope = cx.initStandardObjects();
                ScriptableObject.defineClass(scope, ConsoleObject.class);

                // Add the "window.console" object
                final Object[] constructorArgs = {};
                final Scriptable consoleObject = cx.newObject(scope, "Console", constructorArgs);
                scriptableWindow.put("console", scriptableWindow, consoleObject);
            }
            catch (IllegalAccessException | InstantiationException | InvocationTargetException exception)
            {
                final Logger logger = LoggerFactory.getLogger(this.getClass());
                logger.warn("Could not create JavaScript 'console' object");
            }
            finally
            {
                Context.exit();
            }
        }
    }
}
