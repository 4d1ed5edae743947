/*
 * Browser-level tests on TestPage fixtures. One page and its browser are opened once for the class
 * and quit after all the tests. The tests cover shared and separate browsers, navigation and
 * windows, popups and tabs, cookies, web storage, input, screenshots, logs and scripts. Several
 * assertions read state that the fixture pages keep in JavaScript, such as window.events.
 */
package com.bh.at.uiutils;

import static org.junit.jupiter.api.Assertions.*;

import com.bh.at.iuiutils.IBrowser;
import com.bh.at.iuiutils.IUtils;
import com.bh.commonbaseutils.CJSONO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

class BrowserPageTest {
    static TestPage page;

    @BeforeAll static void open()  { page = new TestPage(); }
    @AfterAll static void close()  { page.quit(); }
    /**
     * Reloading page.html before each test starts every test at the same URL, whatever the last
     * one navigated to.
     */
    @BeforeEach void load() throws IOException { page.launch(TestPage.url("page.html")); }

    /**
     * True when bytes 1 to 3 spell PNG, as in the PNG signature; arrays of 8 bytes or fewer give
     * false rather than an index error.
     */
    private static boolean isPng(byte[] image) {
        return image.length > 8 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
    }

    private Object events() { return page.jsExecuteScript("return window.events.join(';')"); }

    @Test void opensPagesThatShareOneBrowser() {
        TestPage samePage = new TestPage();
        // A second TestPage, and an anonymous CBrowserPage built from page, both hand back the
        // very same browser object.
        assertSame(page.getBrowser(), samePage.getBrowser());
        assertSame(page.getBrowser(), new CBrowserPage(page) {}.getBrowser());

        // An unusable URL leaves the browser where it was, still on page.html.
        page.launch("not a url");
        assertTrue(page.getCurrentUrl().endsWith("/page.html"));
        page.launchFile("src", "test", "resources", "second.html");
        assertTrue(page.getCurrentUrl().startsWith("file:"));
        assertEquals("Second", page.getBrowser().getTitle());

        // TestPage(true) starts a separate browser; quitting it twice does not throw, leaves
        // getBrowser null, and the shared browser stays open.
        TestPage ownPage = new TestPage(true);
        assertNotSame(page.getBrowser(), ownPage.getBrowser());
        ownPage.quit();
        ownPage.quit();
        assertNull(ownPage.getBrowser());
        assertEquals("Second", page.getBrowser().getTitle());
    }

    @Test void cutsTheRuntimeKeyAtItsLastSlash() {
        // getRuntime keeps the text before the last '/' of cyborg:Runtime, so a/b/c gives a/b; a
        // missing key throws NullPointerException, and a value with no '/' throws
        // StringIndexOutOfBoundsException.
        assertEquals("a/b", CBasePage.getRuntime(new CJSONO("{\"cyborg:Runtime\": \"a/b/c\"}")));
        assertThrows(NullPointerException.class, () -> CBasePage.getRuntime(new CJSONO("{}")));
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> CBasePage.getRuntime(new CJSONO("{\"cyborg:Runtime\": \"abc\"}")));
    }

    @Test void drivesTheBrowserAndItsWindows() throws IOException {
        IBrowser browser = page.getBrowser();
        browser.launchPage(TestPage.url("second.html"));
        browser.navigateBack();
        assertTrue(browser.waitForUrlContains(5, "page.html"));
        browser.navigateForward().reloadUI();
        assertEquals("Second", browser.getTitle());

        // Height comes first, hence width 800 and height 600; setWindowPos takes x, then y.
        browser.setWindowSize(600, 800).setWindowPos(10, 20);
        assertEquals(800, browser.getWindowWidth());
        assertEquals(600, browser.getWindowHeight());
        assertEquals(10, browser.getWindowPosX());
        assertEquals(20, browser.getWindowPosY());
        browser.maximize().fullScreen();
        assertTrue(browser.getScreenShotAsFile().length() > 0);
        assertTrue(isPng(browser.getScreenShotAsBytes()));

        String main = browser.getWindowHandle();
        page.openNewWindow(TestPage.url("page.html"), "other", null, false);
        assertEquals(2, browser.getWindowHandles().size());
        assertEquals("Page", browser.switchToNextWindow().getTitle());
        assertEquals("Second", browser.switchToMainWindow().getTitle());
        assertEquals("Page", browser.switchToWindowByTitle("Page").getTitle());
        // No window has that title, and the browser ends on the main window even though the
        // previous call had switched to Page.
        assertEquals(main, browser.switchToWindowByTitle("No such title").getWindowHandle());
        // After closing the current window Selenium has no current one, so the test switches back
        // to main before counting handles.
        browser.switchToNextWindow().close();
        browser.switchToWindow(main);
        assertEquals(1, browser.getWindowHandles().size());
    }

    @Test void opensTabsAndWindowsWithQuotedArguments() throws IOException {
        IBrowser browser = page.getBrowser();
        // With empty specs, the double quotes in the name come back as single quotes in
        // window.name.
        page.openNewWindow(TestPage.url("second.html"), "say \"hi\"", "", false);
        browser.switchToNextWindow();
        assertEquals("say 'hi'", page.jsExecuteScript("return window.name"));
        // the default specs open a popup, which has no menu bar; a tab has one
        assertEquals(false, page.jsExecuteScript("return window.menubar.visible"));
        browser.close();
        browser.switchToMainWindow();

        // openNewTab takes no specs; unlike the popup, the new tab shows a menu bar.
        page.openNewTab(TestPage.url("second.html"), "tab", false);
        browser.switchToNextWindow();
        assertEquals("tab", page.jsExecuteScript("return window.name"));
        assertEquals(true, page.jsExecuteScript("return window.menubar.visible"));
        browser.close();
        browser.switchToMainWindow();
    }

    @Test void keepsCookies() {
        assertEquals("v1", page.addCookie("k1", "v1").get().getValue());
        page.addCookie("k2", "v2");
        page.addCookie("k3", "v3");
        assertEquals("v2", page.getCookie("k2").get().getValue());
        assertEquals(3, page.getAllCookies().size());
        // Deletes by key, by cookie, by an unknown key, and by the cookie looked up for it; the
        // unknown ones must not throw.
        page.deleteCookie("k1").deleteCookie(page.getCookie("k2")).deleteCookie("none").deleteCookie(page.getCookie("none"));
        // A deleted key still yields an ICookie, but its get returns null.
        assertNull(page.getCookie("k1").get());
        assertEquals(1, page.getAllCookies().size());
        page.deleteAllCookies();
        assertTrue(page.getAllCookies().isEmpty());
    }

    @Test void keepsWebStorage() {
        page.lsSetItem("k", "local");
        page.ssSetItem("k", "session");
        assertEquals("local", page.lsGetItem("k"));
        assertEquals("session", page.ssGetItem("k"));
        // Removing returns the removed value, and null once the key is gone.
        assertEquals("local", page.lsRemoveItem("k"));
        assertEquals("session", page.ssRemoveItem("k"));
        assertNull(page.lsGetItem("k"));
        assertNull(page.ssGetItem("k"));
        assertNull(page.lsRemoveItem("k"));
        assertNull(page.ssRemoveItem("k"));
        page.lsSetItem("a", "1");
        page.ssSetItem("a", "1");
        page.lsClear();
        page.ssClear();
        // Selenium returns whole numbers from scripts as Long, hence 0L.
        assertEquals(0L, page.jsExecuteScript("return localStorage.length + sessionStorage.length"));
    }

    @Test void sendsPageInput() {
        // Both events are logged at 200,30, so the move by 200, 30 starts from the page origin.
        page.moveByOffset(200, 30).contextClick();
        assertEquals("mousemove 200,30;contextmenu 200,30", events());
        // The page-level sendKeys types into the focused element, so the field is focused first.
        page.jsExecuteScript("document.getElementById('typed').focus()");
        page.sendKeys("abc");
        assertEquals("abc", page.jsExecuteScript("return document.getElementById('typed').value"));
        long start = System.currentTimeMillis();
        page.pause(300);
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test void takesScreenShots(@TempDir Path dir) throws IOException {
        assertTrue(isPng(page.takeScreenShot()));
        Path file = dir.resolve("shot.png");
        page.takeScreenShot(file.toString());
        assertTrue(isPng(Files.readAllBytes(file)));
        // With the file already present, the next screenshot leaves it untouched: the single byte
        // written here is still its whole content.
        Files.write(file, new byte[] {1});
        page.takeScreenShot(file.toString());
        assertEquals(1, Files.size(file));
    }

    @Test void readsBrowserLogs() {
        List<IUtils.ILogEntry> logs = page.getLogs("browser");
        assertTrue(logs.stream().anyMatch(entry -> entry.getMessage().contains("page loaded")));
        assertTrue(page.getAvailableLogTypes().contains("browser"));
        assertFalse(page.isMobile());
    }

    @Test void runsScripts() {
        WebElement source = page.webDriver.findElement(By.id("source"));
        WebElement target = page.webDriver.findElement(By.id("target"));
        // CSS_PATH lists the tag names from html down, with #id where one exists, each followed by
        // a space.
        assertEquals("html body div#target ", page.jsExecuteScript(JS.CSS_PATH, target));
        page.jsExecuteScript(JS.highlight, target);
        assertTrue(target.getAttribute("style").contains("yellow"));
        // jsDnD drags source onto target by script, and the fixture's handlers set both texts.
        page.jsExecuteScript(JS.jsDnD, source, target);
        assertEquals("moved", target.getText());
        assertEquals("ended", source.getText());
        page.jsExecuteScript(JS.SCROLL_INTO_VIEW, target);
        page.jsExecuteScript(JS.JS_CLICK, page.webDriver.findElement(By.id("next")));
        assertTrue(page.getBrowser().waitForUrlContains(5, "second.html"));
    }
}
