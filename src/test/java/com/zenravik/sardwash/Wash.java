package com.zenravik.sardwash;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import washserver.WashServer;

/** Test helpers: the server stand-in on the base_url port, waiting for answers, the pickers. */
public class Wash {
    static WashServer server;

    /** A rule that serves each test on the base_url port and stops afterwards. */
    static TestRule server() {
        return new ExternalResource() {
            @Override
            protected void before() {
                serverUp();
            }

            @Override
            protected void after() {
                serverDown();
            }
        };
    }

    static void serverUp() {
        server = WashServer.start(8089, new File("stubs/server"));
    }

    /** A server without its data: every endpoint answers HTTP 500. */
    static void serverFailing() throws java.io.IOException {
        serverDown();
        File root = java.nio.file.Files.createTempDirectory("wash").toFile();
        java.nio.file.Files.write(new File(root, "data.json").toPath(), "{}".getBytes());
        server = WashServer.start(8089, root);
    }

    /** Stops the server; a request then fails. */
    static void serverDown() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    static ListView pickerList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView());
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of the picker on screen. */
    static List<String> pickerItems() {
        ListView list = pickerList();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Taps a row of the picker on screen. */
    static void pick(int position) {
        ListView list = pickerList();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
