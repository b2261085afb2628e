package com.beltavia.app.tool;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

import unnamed.ActionRegistry;
import unnamed.AppConfig;
import unnamed.ModuleCode;
import unnamed.TaxType;

/**
 * Every action that ActionInstaller registers is dispatched to the main controller. The context
 * has no controller, so reaching it ends in a NullPointerException; an id without a dispatch
 * branch is logged as "Unknown action" instead.
 * <p>
 * InstanceContext, MainModule and ActionInstaller are reached by name, so the test compiles while
 * they are still out of the build; until they are in, it is skipped.
 */
class AppShellActionWiringTest {

    /** Buttons of the attachment panel carry these actions and handle them with listeners of their own. */
    private static final List<String> HANDLED_BY_THEIR_BUTTONS =
            Arrays.asList("attachmentAdd", "attachmentDelete", "attachmentView");

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Test
    void everyRegisteredActionReachesTheMainController() throws Exception {
        Class<?> contextClass = find("com.beltavia.app.tool.InstanceContext");
        Class<?> moduleClass = find("com.beltavia.app.tool.MainModule");
        Class<?> installerClass = find("com.beltavia.app.tool.ActionInstaller");
        assumeTrue(contextClass != null && moduleClass != null && installerClass != null,
                "the start path is not in the build yet");

        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        AppRuntime.setApplication(new ProductInfo("Test", "appshell-test", "1", "1", "Test", "", "", "", ""));
        Object context = contextClass.getConstructor().newInstance();
        ActionRegistry registry = new ActionRegistry();
        contextClass.getMethod("setActionManager", ActionRegistry.class).invoke(context, registry);
        Object module = moduleClass.getConstructor(contextClass).newInstance(context);
        contextClass.getMethod("setMainModule", moduleClass).invoke(context, module);

        installerClass.getMethod("install", contextClass).invoke(null, context);

        final List<String> unknown = new ArrayList<String>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getMessage().startsWith("Unknown action")) {
                    unknown.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Field loggerField = installerClass.getDeclaredField("logger");
        loggerField.setAccessible(true);
        Logger logger = (Logger) loggerField.get(null);
        logger.addHandler(handler);
        try {
            Field field = ActionRegistry.class.getDeclaredField("actions");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Action> actions = (Map<String, Action>) field.get(registry);
            assertTrue(actions.size() > 80);
            for (final Map.Entry<String, Action> entry : actions.entrySet()) {
                final ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, entry.getKey());
                if (HANDLED_BY_THEIR_BUTTONS.contains(entry.getKey())) {
                    entry.getValue().actionPerformed(event);
                } else {
                    assertThrows(NullPointerException.class, () -> entry.getValue().actionPerformed(event),
                            entry.getKey());
                }
            }
        } finally {
            logger.removeHandler(handler);
        }
        assertTrue(unknown.isEmpty(), unknown.toString());
    }
}
