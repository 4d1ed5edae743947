package com.bh.at.uiutils;

import static org.junit.jupiter.api.Assertions.*;

import com.bh.commonbaseutils.CJSONO;

import io.appium.java_client.android.AndroidDriver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobilePageTest {
    static Process stub;
    static int port;
    /**
     * Written by the reader thread while the tests read and clear it, hence a copy-on-write list.
     */
    static final List<String> served = new CopyOnWriteArrayList<>();

    static class AppPage extends CMobilePage {
        AppPage(String platform) {
            super(new CJSONO("{\"platformName\": \"" + platform + "\", \"appium:deviceName\": \"stand-in\","
                    + " \"cyborg:Runtime\": \"tests/" + platform + "/app\","
                    + " \"cyborg:Url\": \"http://127.0.0.1:" + port + "/wd/hub\"}"));
        }
    }

    @BeforeAll static void startStub() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        stub = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/AppiumStub.java", String.valueOf(port)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream()));
        assertTrue(out.readLine().contains("listening"));
        Thread reader = new Thread(() -> out.lines().forEach(served::add));
        reader.setDaemon(true);
        reader.start();
    }

    @AfterAll static void stopStub() { stub.destroy(); }

    @Test void launchesActivitiesAndGoesBack() {
        AppPage page = new AppPage("Android");
        assertTrue(page.isMobile());
        AndroidDriver<?> driver = (AndroidDriver<?>) page.getUiDriver().getAppiumDriver();
        page.launch("com.example.shop/.Main");
        page.launch("com.example.shop/.Cart");
        assertEquals(".Cart", driver.currentActivity());
        page.navigateBack();
        assertEquals(".Main", driver.currentActivity());
        assertEquals("com.example.shop", driver.getCurrentPackage());
        page.quit();
        // A second quit must not fail once the session is gone.
        page.quit();
        assertTrue(served.stream().anyMatch(line -> line.matches("DELETE /wd/hub/session/[^/]+")));
    }

    @Test void startsNothingOffAndroid() {
        AppPage page = new AppPage("iOS");
        // Cleared after construction, so lines from earlier tests and from creating this page's
        // session are dropped.
        served.clear();
        page.launch("com.example.shop/.Main");
        page.quit();
        assertTrue(served.stream().noneMatch(line -> line.contains("start_activity")));
    }
}
